/*
 * Result of a report request: success toasts and closes the still-open confirmation dialog, while
 * failure toasts the server message and keeps the dialog so the user can retry or cancel.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.DialogHelper;

class ReportResultCallback implements ResultListener {
	final ReportConfirmListener reportButton;

	ReportResultCallback(ReportConfirmListener reportButton) {
		this.reportButton = reportButton;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			ToastUtils.showText("举报成功");
			DialogHelper.dismissDialog();
		} else {
			ToastUtils.showText(response.getMessage());
		}
	}
}
