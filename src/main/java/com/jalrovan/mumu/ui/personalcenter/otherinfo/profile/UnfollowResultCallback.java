/*
 * Result of ending a pursuit: on success it toasts, dismisses the progress dialog and finishes the
 * hosting screen; on failure it toasts the server message instead.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.app.Activity;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class UnfollowResultCallback implements ResultListener {
	final UnfollowConfirmListener confirm;

	UnfollowResultCallback(UnfollowConfirmListener confirm) {
		this.confirm = confirm;
	}

	@Override
	public void onResult(Response response) {
		// The panel's context must be an Activity, because success casts it in order to finish the
		// page.
		if (response.isSuccess()) {
			ToastUtils.showText("解除成功");
			// The loading dialog is dismissed on both success and failure.
			LoadingDialog.dismiss();
			((Activity) confirm.panel.context).finish();
		} else {
			LoadingDialog.dismiss();
			ToastUtils.showText(response.getMessage());
		}
	}
}
