/*
 * Handles the integrity-level request result. On success it saves the info from the
 * IntegrityLevelsResponse payload in the chat module, hides the loading dialog after a delay of
 * 200 and opens IntegrityLevelActivity through IntegrityLevelOpenAction. On failure it hides the
 * dialog with the same delay and toasts the server message, or a network error text in its place.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityLevelsResponse;

/**
 * 1.诚信等级_发起请求回调
 */
class IntegrityLevelResultCallback implements ResultListener {
	private final Context context;
	private final int level;

	IntegrityLevelResultCallback(Context context, int level) {
		this.context = context;
		this.level = level;
	}

	// 获取诚信等级--保存
	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			IntegrityLevelsResponse resp = (IntegrityLevelsResponse) response.getData();
			ModuleHub.getChatModule().saveInfo(resp.getInfo());

			LoadingDialog.hideDelayed(200, new IntegrityLevelOpenAction(this, context, level));
		} else {
			LoadingDialog.hideDelayed(200);
			String errMessage = InputValidator.textOrNetworkError(response
					.getMessage());
			ToastUtils.showText(errMessage);
		}
	}
}
