/*
 * Handles the submit tap on the new-password screen. It copies both password fields into the
 * owning activity, validates them, and then asks the account module to reset the password, with
 * the activity receiving the result.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.InputValidator;

class NewPwdClickListener implements View.OnClickListener
{
	final UserNewPwdAct owner;

	NewPwdClickListener(UserNewPwdAct owner)
	{
		this.owner = owner;
	}

	public void onClick(View view)
	{
		this.owner.pwdValue = this.owner.newPwdEdit.getText().toString();
		this.owner.pwdConfirm = this.owner.confirmPwdEdit.getText().toString();
		// The request goes out only when the validator returns false. The button is disabled
		// first, so a second tap cannot start a second reset while one is pending.
		if (!InputValidator.validatePasswordConfirm(this.owner.statusTipView, this.owner.pwdValue, this.owner.pwdConfirm))
		{
			LoadingDialog.show(this.owner, "加载中...");
			this.owner.submitButton.setEnabled(false);
			ModuleHub.getAccountModule().resetPassword(this.owner.phone, this.owner.code, this.owner.pwdValue, this.owner);
		}
	}
}
