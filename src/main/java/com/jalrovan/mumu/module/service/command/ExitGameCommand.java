/*
 * Ends the caller's game session, launches this app's own package, announces the exit on the event
 * bus and answers the caller with the plain text app_exit.
 */
package com.jalrovan.mumu.module.service.command;

import android.content.Context;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.util.PackageUtil;
import com.jalrovan.mumu.module.app.App;

public class ExitGameCommand extends Command {
	private String gameType = null;

	@Override
	public void execute() {
		// Removing the session before release stops its chat listener, and later commands from
		// that pid no longer find it.
		GameSession session = (GameSession) GameSession.sessions.remove(request.getCallerPid());
		if (null != session) {
			session.release();
		}
		
		Context context = App.appContext;
		PackageUtil.launchApp(context, context.getPackageName());
		
		ValueHolder holder = new ValueHolder();
		holder.setValue(gameType);
		EventBus.getInstance().dispatch(EventType.MT_Game_AppExit, holder);
		reply("app_exit");
	}

	@Override
	public void parseJson(String body) {
		// optString returns an empty value when gameType is absent.
		gameType = getJsonObject(body).optString("gameType");
	}
}
