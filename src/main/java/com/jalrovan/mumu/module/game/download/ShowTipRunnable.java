/*
 * Posted with a 500 ms delay by showDownloadDialog, it moves the dialog from the check stage to
 * the download tip, passing whether the app is in the foreground.
 */
package com.jalrovan.mumu.module.game.download;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DownloadStage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.GameDownloadDialog;

class ShowTipRunnable implements Runnable {

	final GameDownloadManager manager;

	private final GameDownloadDialog dialog;

	ShowTipRunnable(GameDownloadManager manager, GameDownloadDialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.showStage(DownloadStage.GDT_DownloadTip, ModuleHub.getAppModule().isInForeground());
	}
}
