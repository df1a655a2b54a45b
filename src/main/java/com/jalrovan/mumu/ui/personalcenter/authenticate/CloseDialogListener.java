/*
 * Click handler that closes the dialog currently shown through DialogHelper, whichever view was
 * clicked.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class CloseDialogListener implements View.OnClickListener {

	final IDAuthenticateNowAct activity;

	CloseDialogListener(IDAuthenticateNowAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();
	}

}
