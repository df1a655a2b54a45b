/*
 * Button listener that closes whatever dialog DialogHelper is showing; it serves as the confirm
 * button of the banned-user warning.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class DismissDialogListener implements View.OnClickListener {
	final UserInfoCallback dialog;

	DismissDialogListener(UserInfoCallback dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
	}
}
