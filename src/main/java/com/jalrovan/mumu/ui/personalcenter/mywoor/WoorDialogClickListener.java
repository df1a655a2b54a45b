/*
 * Click listener that dismisses the dialog through the shared DialogHelper on every click,
 * whichever view was clicked.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

// Dialog按钮点击监听类
class WoorDialogClickListener implements View.OnClickListener {

	final ShowNewWoorDialog dialog;

	WoorDialogClickListener(ShowNewWoorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
	}

}
