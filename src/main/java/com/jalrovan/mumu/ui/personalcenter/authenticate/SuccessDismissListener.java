/*
 * Button handler for the success notice IDAuthenticateCallback shows; a click closes that dialog
 * while the activity stays open.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class SuccessDismissListener implements View.OnClickListener {

	final IDAuthenticateCallback callback;

	SuccessDismissListener(IDAuthenticateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();
	}

}
