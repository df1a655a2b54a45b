/*
 * Confirm button of the bind-account prompt: it dismisses the dialog through DialogHelper, then
 * starts UsersBindID from the owning row's context, so the user lands on the bind screen.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Intent;
import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class BindPromptConfirmListener implements View.OnClickListener{
	 final AccountInfoItem owner;
     BindPromptConfirmListener(AccountInfoItem owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();

		Intent intent = new Intent();
		intent.setClass(owner.context, UsersBindID.class);
		owner.context.startActivity(intent);
	}
}
