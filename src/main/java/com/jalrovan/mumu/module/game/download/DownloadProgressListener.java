/*
 * Mirrors download progress into the dialog and, once the download reports status 0 while the
 * dialog is still showing, moves to the install stage, logs an install event with the game type
 * and starts installing.
 */
package com.jalrovan.mumu.module.game.download;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.DownloadCallback;
import com.jalrovan.mumu.bean.util.PackageUtil;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DownloadStage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.GameDownloadDialog;

class DownloadProgressListener implements DownloadCallback {

	final DownloadClickListener parent;
	
	private final GameDownloadDialog dialog;
	
	DownloadProgressListener(DownloadClickListener parent, GameDownloadDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onProgress(String url, int progress, long size) {
		dialog.updateProgress(progress, size);
	}

	@Override
	public void onComplete(String url, String filepath) {
		// Completion resets the progress display to zero; the install step waits for
		// onStatusChanged instead.
		dialog.updateProgress(0, 0L);
	}

	@Override
	public void onStatusChanged(String url, String packageName, int status) {
		// If the dialog was already closed, status 0 does nothing, so no install starts.
		if (status == 0 && dialog.isShowing()) { 
			dialog.showStage(DownloadStage.GDT_Ins, ModuleHub.getAppModule().isInForeground());
			EventTracker.reportWithType(EventType.Game_install_game, "" + ModuleHub.getGameModule().gameType);
			PackageUtil.installApk(App.appContext, packageName);
		}
	}

}
