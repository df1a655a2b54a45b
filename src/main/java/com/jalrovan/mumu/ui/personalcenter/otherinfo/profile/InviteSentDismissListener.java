/*
 * Closes the invite-sent confirmation dialog opened by InviteSentCallback when its single button
 * is tapped.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class InviteSentDismissListener implements View.OnClickListener {
	final InviteSentCallback inviteSent;

	InviteSentDismissListener(InviteSentCallback inviteSent) {
		this.inviteSent = inviteSent;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
	}
}
