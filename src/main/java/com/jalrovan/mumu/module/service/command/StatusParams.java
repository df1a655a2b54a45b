/*
 * Body for a recording status reply, carrying the command's channel and whisper ids and the status
 * text.
 */
package com.jalrovan.mumu.module.service.command;

import java.util.HashMap;

class StatusParams extends HashMap {
	final SendVoiceCommand owner;
	
	StatusParams(SendVoiceCommand owner, String status) {
		this.owner = owner;
		
		put("channelId", owner.channelId);
		put("whisperId", owner.whisperId);
		put("status", status);
	}
}
