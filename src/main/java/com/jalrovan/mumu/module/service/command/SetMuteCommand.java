/*
 * Sets team or non-team muting on the caller's session; if the caller has no session, it does
 * nothing.
 */
package com.jalrovan.mumu.module.service.command;

import org.json.JSONObject;

public class SetMuteCommand extends Command {
	private boolean team = false;
	private boolean mute = false;

	@Override
	public void execute() {
		GameSession session = (GameSession) GameSession.sessions.get(request.getCallerPid());
		if (session != null) {
			session.setMute(team, mute);
		}
	}

	@Override
	public void parseJson(String body) {
		JSONObject jsonObj = getJsonObject(body);
		
		team = jsonObj.optBoolean("team");
		// Absent flags read as false, so an empty body unmutes non-team voices.
		mute = jsonObj.optBoolean("mute");
	}
}
