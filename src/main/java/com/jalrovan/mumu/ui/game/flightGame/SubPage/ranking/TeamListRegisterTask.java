/*
 * Delayed task that asks the status module to load activities for the page, whose onResult
 * receives the reply.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;

class TeamListRegisterTask implements TaskCallback {
	final TeamListPage page;

	TeamListRegisterTask(TeamListPage page) {
		super();
		this.page = page;
	}

	@Override
	public void execute() {
		ModuleHub.getStatusModule().loadActs(page);
	}
}
