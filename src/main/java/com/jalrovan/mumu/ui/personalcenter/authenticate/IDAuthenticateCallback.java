/*
 * Response handler for IDAuthenticateAct that closes the loading dialog after a delay, then shows
 * a one-button success notice or failure message.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * 放弃认证结果回调
 * 
 */
class IDAuthenticateCallback implements ResultListener {

	final IDAuthenticateAct activity;

	IDAuthenticateCallback(IDAuthenticateAct activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Response response) {
		LoadingDialog.dismissDelayed(300);

		// On success the activity switches to its uncertified display before the notice appears;
		// the return keeps the failure dialog from also being built.
		if (response.isSuccess()) {
			activity.showUncertified();
			DialogHelper.create(activity, 0.3).setMessage("已收回所有特权")
					.addButton("知道了", new SuccessDismissListener(this));
			return;
		}

		// 处理失败结果
		String message = response.getMessage();
		if (TextUtils.isEmpty(message)) message = "放弃认证失败！！";
		DialogHelper.create(activity, 0.3).setMessage(message)
				.addButton("确认", new FailureDismissListener(this));
	}

}
