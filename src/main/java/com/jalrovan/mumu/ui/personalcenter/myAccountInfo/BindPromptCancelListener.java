/*
 * Cancel button of the bind-account prompt in AccountInfoItem; it only dismisses the dialog
 * through DialogHelper.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class BindPromptCancelListener implements View.OnClickListener{
	 final AccountInfoItem owner;
     BindPromptCancelListener(AccountInfoItem owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		DialogHelper.dismiss();
	}
}
