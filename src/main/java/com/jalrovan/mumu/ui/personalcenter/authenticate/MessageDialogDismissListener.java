/*
 * Button handler for the dialog MessageDialogCallback shows; a click closes that DialogHelper
 * dialog without finishing the activity.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class MessageDialogDismissListener implements View.OnClickListener {

	final MessageDialogCallback callback;

	MessageDialogDismissListener(MessageDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();
	}

}
