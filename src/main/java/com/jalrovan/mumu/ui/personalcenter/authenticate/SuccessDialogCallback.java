/*
 * Deferred task that shows the AuthenticateDialog for a match result's certify level; its button
 * runs FinishOnClickListener, which dispatches the info-update event and closes the activity.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.module.center.Authenticate.MatchStatus;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.personalcenter.myInfo.AuthenticateDialog;

class SuccessDialogCallback implements TaskCallback {

	final IDAuthenticateNowAct activity;

	private final MatchStatus result;

	SuccessDialogCallback(IDAuthenticateNowAct activity, MatchStatus result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void execute() {
		// 显示认证结果对话框
		AuthenticateDialog.showQaAuth(activity.context, result.getCertifyLevel(), new FinishOnClickListener(this));
	}

}
