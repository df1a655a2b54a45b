/*
 * Delayed task that closes the disband dialog; DisbandResultCallback schedules it after showing a
 * failure message.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.share.TaskCallback;

class DisbandDelayCallback implements TaskCallback {

	final DisbandResultCallback resultCallback;

	DisbandDelayCallback(DisbandResultCallback resultcallback) {
		resultCallback = resultcallback;
	}

	@Override
	public void execute() {
		resultCallback.owner.dismissDialog();
	}
}
