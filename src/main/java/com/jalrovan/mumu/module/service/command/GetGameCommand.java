/*
 * Answers the caller's game query with ids, a token and channel data taken from the status module.
 * It then opens a GameSession for the caller, bound to the room's channel, and announces the game
 * entry. The reply is an envelope carrying this request's cmd and id.
 */
package com.jalrovan.mumu.module.service.command;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.game.bean.GameRoom;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GetGameCommand extends Command {
	private String gameType = null;

	@Override
	public void execute() {
		LogUtils.logAuto(gameType);
		reply(buildGameInfo());
	}

	public String buildGameInfo() {
		Map map = new HashMap();
		try {
			// Any missing piece of state throws here. The exception is logged, and whatever was
			// already put into map is still sent.
			GameRoom roomInfo = ModuleHub.getStatusModule().getState().gameInfo;
			String gameId = ModuleHub.getStatusModule().getState().gameId;
			int teamId = ModuleHub.getStatusModule().getState().gameInfo.getTeamInfo().getTeamId();
			map.put("gameId", gameId);
			map.put("teamId", teamId);
			// The token comes from the first member when the current user is that member;
			// otherwise it comes from the second member.
			if (App.uid == roomInfo.getTeamInfo().getFirstMember().uid) {
				map.put("token", roomInfo.getTeamInfo().getFirstMember().token);
			} else {
				map.put("token", roomInfo.getTeamInfo().getSecondMember().token);
			}
			map.put("uid", roomInfo.getUserStatus().uid);
			map.put("channelId", roomInfo.getTag());
			map.put("whisperId", roomInfo.getUserStatus().whisperId);

			GameSession session = new GameSession(request.getCallerPid());
			// Replaces any earlier session stored for the same pid.
			GameSession.sessions.put(request.getCallerPid(), session);
			if (session != null) {
				session.bind(roomInfo.getTag(), roomInfo.getUserStatus().whisperId);
			}
			
			ValueHolder holder = new ValueHolder();
			holder.setValue(this.gameType);
			EventBus.getInstance().dispatch(EventType.MT_Game_AppEnter, holder);
			
			EventTracker.reportWithType(com.jalrovan.mumu.module.stats.EventType.Game_join_game, ModuleHub.getGameModule().gameType+"");
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}

		return encodeBody(map);
	}

	@Override
	public void parseJson(String body) {
		JSONObject jsonObj = getJsonObject(body);
		gameType = jsonObj.optString("gameType");
	}
}
