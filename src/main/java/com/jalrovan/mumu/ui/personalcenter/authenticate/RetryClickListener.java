/*
 * Retry button handler that holds a title and message fixed at construction; a click closes the
 * current dialog and resubmits them through IDAuthenticateNowAct.submitVerifyOn.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class RetryClickListener implements View.OnClickListener {

	final IDAuthenticateNowAct activity;

	private final String title;
	private final String message;

	RetryClickListener(IDAuthenticateNowAct activity, String title, String message) {
		this.activity = activity;
		this.title = title;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// 关闭对话框后再次提交
		DialogHelper.dismiss();
		IDAuthenticateNowAct.submitVerifyOn(activity, title, message);
	}

}
