package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.text.TextUtils;

import com.jalrovan.mumu.module.center.Authenticate;
import com.jalrovan.mumu.share.TaskCallback;

/**
 * Shows the failure tip from a match result once the delayed task runs.
 */
class ErrorDialogCallback implements TaskCallback {

	final IDAuthenticateNowAct activity;

	private final Authenticate.MatchStatus result;

	ErrorDialogCallback(IDAuthenticateNowAct activity, Authenticate.MatchStatus result) {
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
		activity.showDialog(message, new ErrorDialogDismissListener(this));
	}

}
