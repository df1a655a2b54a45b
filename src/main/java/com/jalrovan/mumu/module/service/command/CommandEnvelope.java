/*
 * Map holding the reply keys cmd, id and body; owner is a field, not a map entry.
 */
package com.jalrovan.mumu.module.service.command;

import java.util.HashMap;
import java.util.Map;

class CommandEnvelope extends HashMap {
	final Command owner;
	
	CommandEnvelope(Command owner, String cmd, String id, Map body) {
		this.owner = owner;
		
		put("cmd", cmd);
		put("id", id);
		put("body", body);
	}
}
