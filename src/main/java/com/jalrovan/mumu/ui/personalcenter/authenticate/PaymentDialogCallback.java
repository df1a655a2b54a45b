/*
 * Deferred task that PaymentResponseListener schedules when getIsPay is nonzero; it shows the
 * AuthenticateDialog for the returned certify level, whose button finishes the activity through
 * PaymentDialogDismissListener.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.module.center.Authenticate.CertifyInfo;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.personalcenter.myInfo.AuthenticateDialog;

class PaymentDialogCallback implements TaskCallback {

	final PaymentResponseListener parent;

	private final CertifyInfo certifyInfo;

	PaymentDialogCallback(PaymentResponseListener listener, CertifyInfo certifyInfo) {
		this.parent = listener;
		this.certifyInfo = certifyInfo;
	}

	@Override
	public void execute() {
		// 显示认证对话框
		AuthenticateDialog.showQaAuth(parent.activity.context, certifyInfo.getCertifyLevel(), new PaymentDialogDismissListener(this));
	}

}
