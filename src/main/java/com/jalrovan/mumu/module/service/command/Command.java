/*
 * Base class for proxy commands. A Request binds itself into request before execute runs. Replies
 * are wrapped in a cmd, id and body envelope and sent back to the calling process.
 */
package com.jalrovan.mumu.module.service.command;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.util.JsonUtils;
import com.jalrovan.mumu.module.service.MuMuProxyServiceImpl;

import java.util.Map;

public abstract class Command extends JsonBean {
	protected Request request = null;
	
	public abstract void execute();
	
	public String encodeFor(Command cmd, Map body) {
		// This fallback is returned unchanged if encoding throws.
		String env = "{}";
		try {
			env = encode(cmd.request.getCmd(), cmd.request.getId(), body);
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
		return env;
	}
	
	public String encodeBody(Map body) {
		return encodeFor(this, body);
	}
	
	public String encode(String cmd, String id, Map body) {
		return JsonUtils.mapToJsonString(new CommandEnvelope(this, cmd, id, body));
	}
	
	/**
	 * Sends resp to the caller's registered callback as given, without adding an envelope.
	 */
	public void reply(String resp) {
		MuMuProxyServiceImpl.sendTo(request.getCallerPid(), resp);
	}
}
