/*
 * Applies the server's answer to a disband request. Success closes the dialog at once. Failure
 * first shows the server message in the loading dialog, then closes the dialog after a delay of
 * 1000 through DisbandDelayCallback.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class DisbandResultCallback implements TaskCallback {

	final DisbandTeamDialog owner;
	private final Response response;

	DisbandResultCallback(DisbandTeamDialog disbandteamdialog, Response response1) {
		owner = disbandteamdialog;
		response = response1;
	}

	@Override
	public void execute() {
		if (response.isSuccess()) {
			owner.dismissDialog();
		} else {
			LoadingDialog.updateMessage(response.getMessage());
			DelayUtil.runDelayed(new DisbandDelayCallback(this), 1000);
		}
	}
}
