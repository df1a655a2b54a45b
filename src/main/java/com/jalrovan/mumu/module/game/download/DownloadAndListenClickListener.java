/*
 * Handles the continue-download button of the cancel tip: it returns the dialog to the download
 * stage and starts or joins the download of the info's url, with progress reported to an
 * InstallProgressListener.
 */
package com.jalrovan.mumu.module.game.download;

import android.view.View;

import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DownloadStage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.GameDownloadDialog;
import com.jalrovan.mumu.bean.module.ModuleHub;

class DownloadAndListenClickListener implements View.OnClickListener {

	final GameDownloadManager manager;

	private final GameDownloadDialog dialog;
	private final GameDownloadInfo info;

	DownloadAndListenClickListener(GameDownloadManager manager, GameDownloadDialog dialog, GameDownloadInfo info) {
		this.manager = manager;
		this.dialog = dialog;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		dialog.showStage(DownloadStage.GDT_Download, ModuleHub.getAppModule().isInForeground());
		// The second argument is the package name with the version appended, so package a.b with
		// ver 3 gives a.b3.
		manager.downloadFile(info.getUrl(), info.getPackageName()+info.getVer(), new InstallProgressListener(this, dialog));
	}
}
