/*
 * Install-button handler that rechecks the installed version: a result of 0 clears the downloading
 * flag and closes the dialog, and anything else sends the dialog back to the download tip.
 */
package com.jalrovan.mumu.module.game.download;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DownloadStage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.GameDownloadDialog;

class RetryClickListener implements View.OnClickListener {

	final GameDownloadManager manager;

	private final GameDownloadInfo info;

	private final GameDownloadDialog dialog;


	RetryClickListener(GameDownloadManager manager, GameDownloadInfo info, GameDownloadDialog dialog) {
		this.manager = manager;
		this.info = info;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The info's ver is the fallback value, as in showDownloadDialog, so both make the same
		// check.
		int version = manager.getInstalledVersion(info.getPackageName(), info.getVer());//点击安装，检测是否安装成功
		if (version== 0) {
			GameDownloadManager.downloading = false;
			dialog.dismissOwner(dialog);
		} else {  // 安装失败
			dialog.showStage(DownloadStage.GDT_DownloadTip, ModuleHub.getAppModule().isInForeground());

		}
	}
}
