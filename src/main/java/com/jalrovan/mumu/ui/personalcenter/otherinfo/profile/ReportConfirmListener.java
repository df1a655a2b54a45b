/*
 * Confirm button of the report dialog: files a complaint against the panel's user and leaves the
 * dialog open until ReportResultCallback sees success.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;

class ReportConfirmListener implements View.OnClickListener {
	final MoreMenuListener menu;

	ReportConfirmListener(MoreMenuListener menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		ModuleHub.getCenterModule().complainUser(new ReportResultCallback(this), menu.panel.user.getuId());
	}
}
