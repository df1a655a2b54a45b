/*
 * Handles a server response for IDAuthenticateNowAct. On success it stores the returned
 * certification id on the activity and, after a 300 delay, either opens the payment page (getIsPay
 * of 0, with a loading message) or shows the certification dialog. On failure it schedules the
 * failure dialog after the same delay.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.Authenticate.CertifyInfo;

class PaymentResponseListener implements ResultListener {

	final IDAuthenticateNowAct activity;

	PaymentResponseListener(IDAuthenticateNowAct activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Response response) {
		// 处理响应结果
		if (response.isSuccess()) {
			// 记录认证编号
			CertifyInfo certifyInfo = (CertifyInfo) response.getData();
			// requestId is set at once, before either delayed task runs, so later activity code
			// already sees this certification's id.
			activity.requestId = certifyInfo.getId();
			// 如果未支付则立即跳往支付页面
			if (certifyInfo.getIsPay() == 0) {
				// 显示加载动画并延迟处理页面跳转任务
				LoadingDialog.showMessage("正在跳往支付页面");
				LoadingDialog.runDelayed(300, new PaymentPageCallback(this, certifyInfo));
			} else {
				// 显示认证对话框
				LoadingDialog.runDelayed(300, new PaymentDialogCallback(this, certifyInfo));
			}
		} else {
			// 显示认证失败对话框
			LoadingDialog.runDelayed(300, new FailureDialogCallback(this, response));
		}
	}

}
