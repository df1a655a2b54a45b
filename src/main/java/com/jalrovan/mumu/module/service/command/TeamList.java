/*
 * Body of a voice_play push: the session's channel and whisper ids, the team flag, and up to five
 * sender entries.
 */
package com.jalrovan.mumu.module.service.command;

import java.util.HashMap;
import java.util.Vector;

class TeamList extends HashMap {
	final GameSession owner;
	
	TeamList(GameSession owner, boolean team, Vector list) {
		this.owner = owner;
		
		put("channelId", owner.channelId);
		put("whisperId", owner.whisperId);
		put("team", team);
		put("senders", list);
	}
}
