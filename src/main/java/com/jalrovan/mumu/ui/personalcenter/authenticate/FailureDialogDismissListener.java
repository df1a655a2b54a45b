/*
 * Handler for the confirm button of the dialog FailureDialogCallback shows; it closes that dialog
 * and keeps the page open.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class FailureDialogDismissListener implements View.OnClickListener {

	final FailureDialogCallback callback;

	FailureDialogDismissListener(FailureDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();
	}

}
