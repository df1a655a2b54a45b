/*
 * Handles the result of the third registration step. Success hides the loading dialog after a
 * delay of 400 and then runs RegisterSaveAction with the phone and password entered. Failure hides
 * it after 500 and toasts the server message, or a network error text in its place.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * 注册第三步请求结果回调.
 */
class RegisterResultCallback implements ResultListener {
	private final String phone;
	private final String password;
	private final Context context;

	RegisterResultCallback(String phone, String password, Context context) {
		this.phone = phone;
		this.password = password;
		this.context = context;
	}

	// 中转activity - 保存登录信息 - 跳转activity.
	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			LoadingDialog.hideDelayed(400, new RegisterSaveAction(this, phone, password, context));
		} else {
			LoadingDialog.hideDelayed(500);
			String errMessage = InputValidator.textOrNetworkError(response.getMessage());
			ToastUtils.showText(errMessage);
		}
	}
}
