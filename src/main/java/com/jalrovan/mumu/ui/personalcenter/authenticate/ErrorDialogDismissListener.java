/*
 * Button handler for the dialog ErrorDialogCallback builds; a click closes the current
 * DialogHelper dialog and leaves the activity open.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class ErrorDialogDismissListener implements View.OnClickListener {

	final ErrorDialogCallback callback;

	ErrorDialogDismissListener(ErrorDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();  // 关闭对话框
	}

}
