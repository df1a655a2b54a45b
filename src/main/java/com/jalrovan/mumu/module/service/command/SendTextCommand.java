/*
 * Forwards a text message from the caller to the given channel and whisper target through the
 * privilege module; no reply is sent.
 */
package com.jalrovan.mumu.module.service.command;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;

import org.json.JSONObject;

public class SendTextCommand extends Command {
	private String channelId = null;
	private String whisperId = null;
	private String content = null;
	
	@Override
	public void execute() {
		LogUtils.logAuto("channelId: " + channelId + "; whisperId: " + whisperId + "; content: " + content);
		ModuleHub.getPrivilegeModule().sendTextMessage(channelId, whisperId, content);
	}

	@Override
	public void parseJson(String body) {
		JSONObject jsonObj = getJsonObject(body);
		
		// Missing fields become empty strings rather than null.
		channelId = jsonObj.optString("channelId");
		whisperId = jsonObj.optString("whisperId");
		content = jsonObj.optString("content");
	}
}
