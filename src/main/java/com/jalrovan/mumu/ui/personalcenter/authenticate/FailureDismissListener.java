/*
 * Confirm-button handler for the dialog IDAuthenticateCallback shows when the response is not a
 * success; it only closes that dialog.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class FailureDismissListener implements View.OnClickListener {

	final IDAuthenticateCallback callback;

	FailureDismissListener(IDAuthenticateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();
	}

}
