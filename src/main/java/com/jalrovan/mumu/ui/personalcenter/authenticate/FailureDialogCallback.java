/*
 * Deferred task, scheduled by PaymentResponseListener when the response is not a success, that
 * shows the response message in a two-button dialog with a fixed failure title.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.share.TaskCallback;

class FailureDialogCallback implements TaskCallback {

	final PaymentResponseListener parent;

	/**
	 * Failed response whose message is read when execute runs; a null or empty message falls back
	 * to the default text.
	 */
	private final Response response;

	FailureDialogCallback(PaymentResponseListener listener, Response response) {
		this.parent = listener;
		this.response = response;
	}

	@Override
	public void execute() {
		// 获取错误提示消息
		String message = response.getMessage();
		// 消息为空则替换为默认消息
		if (TextUtils.isEmpty(message)) message = "认证失败!";
		// 显示错误消息并添加关闭按钮
		parent.activity.showTwoButtonDialog("认证失败", message, "确认", new FailureDialogDismissListener(this), null, null);
	}

}
