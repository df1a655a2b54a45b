/*
 * Closes the report or blacklist confirmation dialog without acting; MoreMenuListener uses it as
 * the cancel button of both.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

/**
 * 关闭对话框的监听
 */
class ReportCancelListener implements View.OnClickListener {
	final MoreMenuListener menu;

	ReportCancelListener(MoreMenuListener menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
	}
}
