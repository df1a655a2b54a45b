/*
 * Deferred task that shows a match result's tip on the authentication activity in a dialog closed
 * by MessageDialogDismissListener; unlike ErrorDialogCallback, it substitutes no default text.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.module.center.Authenticate.MatchStatus;
import com.jalrovan.mumu.share.TaskCallback;

class MessageDialogCallback implements TaskCallback {

	final IDAuthenticateNowAct activity;

	private final MatchStatus result;

	MessageDialogCallback(IDAuthenticateNowAct activity, MatchStatus result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void execute() {
		// 显示提示消息
		IDAuthenticateNowAct.showDialogOn(activity, result.getTip(), new MessageDialogDismissListener(this));
	}

}
