/*
 * Envelope for an unsolicited voice_play push; it carries id -1 in place of a request id.
 */
package com.jalrovan.mumu.module.service.command;

import java.util.HashMap;
import java.util.Map;

class VoicePlayMessage extends HashMap {
	final GameSession owner;
	
	VoicePlayMessage(GameSession owner, Map body) {
		this.owner = owner;
		
		put("cmd", "voice_play");
		put("id", -1);
		put("body", body);
	}
}
