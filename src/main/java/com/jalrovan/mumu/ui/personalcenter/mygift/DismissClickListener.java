/*
 * Click handler that closes both the DialogHelper dialog and the LoadingDialog, whichever view
 * fired the click.
 */
package com.jalrovan.mumu.ui.personalcenter.mygift;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * 关闭对话框
 */
class DismissClickListener implements View.OnClickListener {
	final MyGiftFragment fragment;

	DismissClickListener(MyGiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Both calls run unconditionally, so one click also clears a loading dialog that is still
		// open.
		DialogHelper.dismiss();
		LoadingDialog.dismiss();
	}
}
