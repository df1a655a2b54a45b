/*
 * Left button of the GroupNotifyPush banner dialog; it only closes the dialog and dispatches no
 * command.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class DismissClickListener implements View.OnClickListener {

	final GroupNotifyPush owner;
	
	DismissClickListener(GroupNotifyPush owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();
	}

}
