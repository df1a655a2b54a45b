/*
 * Body for a recording progress reply, carrying the command's channel and whisper ids and the
 * progress value.
 */
package com.jalrovan.mumu.module.service.command;

import java.util.HashMap;

class ProgressParams extends HashMap {
	final SendVoiceCommand owner;
	
	ProgressParams(SendVoiceCommand owner, long progress) {
		this.owner = owner;
		
		put("channelId", owner.channelId);
		put("whisperId", owner.whisperId);
		put("progress", progress);
	}
}
