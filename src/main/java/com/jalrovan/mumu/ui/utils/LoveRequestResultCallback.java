/*
 * Handles the question-list request result. On success the info from the QuestionListRequest
 * payload is saved in the chat module, the loading dialog is hidden after a delay of 200, and
 * LoveRequestOpenAction opens the activity. On failure the dialog is hidden with the same delay
 * and the server message, or a network error text in its place, is toasted.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest.QuestionListRequest;

/**
 * "闺怨"_发起_发起请求结果回调2.
 */
class LoveRequestResultCallback implements ResultListener {
	private final Context context;
	private final int loadType;

	LoveRequestResultCallback(Context context, int loadType) {
		this.context = context;
		this.loadType = loadType;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			QuestionListRequest request = (QuestionListRequest) response.getData();
			ModuleHub.getChatModule().saveInfo(request.getInfo());

			LoadingDialog.hideDelayed(200, new LoveRequestOpenAction(this, context, loadType));
		} else {
			LoadingDialog.hideDelayed(200);
			String errMessage = InputValidator.textOrNetworkError(response.getMessage());
			ToastUtils.showText(errMessage);
		}
	}

}
