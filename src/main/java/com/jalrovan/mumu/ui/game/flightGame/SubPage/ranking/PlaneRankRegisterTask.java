/*
 * Delayed task that asks the status module to load the plane rank for the given page, which
 * receives the reply in onResult.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;

class PlaneRankRegisterTask implements TaskCallback {
	final PlaneRankPage page;
	
	PlaneRankRegisterTask(PlaneRankPage page) {
		super();
		this.page = page;
	}

	@Override
	public void execute() {
		ModuleHub.getStatusModule().loadPlaneRank(page);
	}
}
