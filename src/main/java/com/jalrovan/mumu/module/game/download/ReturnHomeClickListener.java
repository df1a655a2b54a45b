/*
 * Exit-tip handler that clears the downloading flag, dismisses the dialog and closes the top
 * flight home activity; any exception from that close, such as a null topActivity, is only logged.
 */
package com.jalrovan.mumu.module.game.download;

import android.view.View;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.GameDownloadDialog;

class ReturnHomeClickListener implements View.OnClickListener {

	final GameDownloadManager manager;

	private final GameDownloadDialog dialog;

	ReturnHomeClickListener(GameDownloadManager manager, GameDownloadDialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		GameDownloadManager.downloading = false;
		dialog.dismissOwner(dialog);
		try {
			FlightHomeActivity.topActivity.closeActivity();
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}
}
