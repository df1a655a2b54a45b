/*
 * Outer command parsed from an incoming message. It reads cmd and id, creates the handler named by
 * cmd and lets that handler parse the nested body string.
 */
package com.jalrovan.mumu.module.service.command;

import org.json.JSONObject;

public class Request extends Command {
	private int callerPid = 0;
	private String cmd = null;
	private String id = null;
	private Command handler = null;
	private String json = null;
	
	public Request(int callerPid) {
		this.callerPid = callerPid;
	}
	
	@Override
	public void execute() {
		// Unknown commands do nothing.
		if (null != handler) {
			handler.execute();
		}
	}
	
	@Override
	public void parseJson(String body) {
		this.json = body;
		JSONObject jsonObj = getJsonObject(body);
		this.cmd = jsonObj.optString("cmd");
		this.id = jsonObj.optString("id");
		
		handler = CommandRegistry.create(cmd);
		if (null != handler) {
			// Must be set before the handler parses or executes, because replies read cmd, id and
			// caller pid from it.
			handler.request = this;
			handler.parseJson(jsonObj.optString("body"));
		}
	}

	public int getCallerPid() {
		return callerPid;
	}

	public String getCmd() {
		return cmd;
	}

	public String getId() {
		return id;
	}
	
}
