/*
 * Result of a greeting sent from FollowPanel: toasts success or the server message, then dismisses
 * the loading dialog opened before the request after a 300 delay.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class GreetCallback implements ResultListener {
	final FollowPanel panel;

	GreetCallback(FollowPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			ToastUtils.showText("打招呼成功");
		} else {
			ToastUtils.showText(response.getMessage());
		}
		LoadingDialog.dismissDelayed(300);
	}
}
