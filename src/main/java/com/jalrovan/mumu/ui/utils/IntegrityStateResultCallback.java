/*
 * Handles the integrity-state request result. On success the IntegrityLevelInfo payload is cached
 * under "levelState" in the chat module cache and the game list is loaded with -1; the loading
 * dialog is not hidden here. On failure the dialog is hidden after a delay of 500 and an error
 * toast is shown.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityLevelInfo;

/**
 * 诚信等级_状态_回调.
 */
class IntegrityStateResultCallback implements ResultListener {
	private final Context context;

	IntegrityStateResultCallback(Context context) {
		this.context = context;
	}

	// 获取信用等级状态\保存\中转
	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			IntegrityLevelInfo levelsInfo = (IntegrityLevelInfo) response.getData();
			// 保存等级信息
			ModuleHub.getChatModule().getCache().put("levelState", levelsInfo);
			ActivityNavigator.loadGameList(context, -1);
		} else {
			LoadingDialog.hideDelayed(500);
			String errMessage = InputValidator.textOrNetworkError(response
					.getMessage());
			ToastUtils.showText(errMessage);
		}
	}

}
