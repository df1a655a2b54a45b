/*
 * Closes the pending dialog without acting; FollowPanel uses it as the cancel button of the
 * end-pursuit confirmation.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

/**
 * 取消按钮监听
 */
class CancelDialogListener implements View.OnClickListener {
	final FollowPanel panel;

	CancelDialogListener(FollowPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
	}
}
