/*
 * Starts a voice recording for the caller and reports progress and a final status back through
 * VoiceCallback. Each report is wrapped with this request's cmd and id so the caller can match it.
 */
package com.jalrovan.mumu.module.service.command;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoiceRecorder;

import org.json.JSONObject;

public class SendVoiceCommand extends Command {
	/**
	 * Package-visible so the reply bodies and VoiceCallback can read them.
	 */
	String channelId = null;
	String whisperId = null;
	private long time = -1;
	
	@Override
	public void execute() {
		LogUtils.logAuto("channelId: " + channelId + "; whisperId: " + whisperId + "; time: " + time);
		VoiceRecorder.getInstance().startRecord(time, new VoiceCallback(this));
	}
	
	public String buildProgress(long progress) {
		return encodeBody(new ProgressParams(this, progress));
	}
	
	public String buildStatus(String status) {
		return encodeBody(new StatusParams(this, status));
	}

	@Override
	public void parseJson(String body) {
		JSONObject jsonObj = getJsonObject(body);
		
		channelId = jsonObj.optString("channelId");
		whisperId = jsonObj.optString("whisperId");
		// optLong yields 0 when time is absent; the value -1 remains only if parseJson never runs.
		time = jsonObj.optLong("time");
	}
}
