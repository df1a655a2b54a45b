/*
 * Handles the download button of the download tip: it moves the dialog to the download stage and
 * starts the download through the manager, reporting to a DownloadProgressListener that drives the
 * progress bar and the install.
 */
package com.jalrovan.mumu.module.game.download;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DownloadStage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.GameDownloadDialog;

class DownloadClickListener implements View.OnClickListener {

	final GameDownloadManager manager;

	private final GameDownloadDialog dialog;
	private final GameDownloadInfo info;

	DownloadClickListener(GameDownloadManager manager, GameDownloadDialog dialog, GameDownloadInfo info) {
		this.manager = manager;
		this.dialog = dialog;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		dialog.showStage(DownloadStage.GDT_Download, ModuleHub.getAppModule().isInForeground());
		// If the url is already downloading, the manager only adds this listener to that download
		// instead of starting another.
		manager.downloadFile(info.getUrl(), info.getPackageName()+info.getVer(), new DownloadProgressListener(this, dialog));
	}
}
