/*
 * Deferred task that shows a match result's tip as a dialog on the authentication activity, with
 * one button wired to ErrorDialogDismissListener.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.text.TextUtils;

import com.jalrovan.mumu.module.center.Authenticate.MatchStatus;
import com.jalrovan.mumu.share.TaskCallback;

class ErrorDialogCallback implements TaskCallback {

	final IDAuthenticateNowAct activity;

	/**
	 * Result whose tip becomes the dialog text; it is read only when execute runs, not at
	 * construction.
	 */
	private final MatchStatus result;

	ErrorDialogCallback(IDAuthenticateNowAct activity, MatchStatus result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void execute() {
		// 获取错误提示消息
		String message = result.getTip();
		// 消息为空则替换为默认消息
		if (TextUtils.isEmpty(message)) message = "认证失败!";
		// 显示错误消息并添加关闭按钮
		IDAuthenticateNowAct.showDialogOn(activity, message, new ErrorDialogDismissListener(this));
	}

}
