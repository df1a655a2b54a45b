/*
 * Button handler for the banned-account notice raised by GoddessInfoCallback; it only closes the
 * current DialogHelper dialog.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class DialogDismissListener implements View.OnClickListener {
	final GoddessInfoCallback callback;

	DialogDismissListener(GoddessInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();
	}
}
