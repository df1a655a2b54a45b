/*
 * Click handler that returns the dialog to the download stage without starting anything; the
 * manager uses it as the second button of the exit tip, taking the user back from the exit prompt.
 */
package com.jalrovan.mumu.module.game.download;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DownloadStage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.GameDownloadDialog;

class DownloadTipClickListener implements View.OnClickListener {

	final GameDownloadManager manager;

	private final GameDownloadDialog dialog;

	DownloadTipClickListener(GameDownloadManager manager, GameDownloadDialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.showStage(DownloadStage.GDT_Download, ModuleHub.getAppModule().isInForeground());
	}
}
