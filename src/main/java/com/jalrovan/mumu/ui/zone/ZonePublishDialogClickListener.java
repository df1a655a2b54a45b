/*
 * Click handler that closes the dialog currently managed by DialogHelper.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class ZonePublishDialogClickListener implements View.OnClickListener {

	final ZonePublishActivity activity;
	
	ZonePublishDialogClickListener(ZonePublishActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
	}

}
