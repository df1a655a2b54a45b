/*
 * Button handler for the dialog PaymentDialogCallback shows; a click finishes the activity reached
 * through the callback's parent listener.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

class PaymentDialogDismissListener implements View.OnClickListener {

	final PaymentDialogCallback callback;

	PaymentDialogDismissListener(PaymentDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// 关闭页面
		callback.parent.activity.finish();
	}

}
