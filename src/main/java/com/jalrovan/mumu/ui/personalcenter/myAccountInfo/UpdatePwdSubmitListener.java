/*
 * Submit handler for UsersUpdatePwd: it copies the three password inputs into the activity's
 * fields, checks them, and sends the change request with the activity as result callback.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.InputValidator;

class UpdatePwdSubmitListener implements View.OnClickListener{
	 final UsersUpdatePwd owner;
     UpdatePwdSubmitListener(UsersUpdatePwd owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.oldPwd = owner.oldPwdInput.getText().toString();
		owner.newPwd = owner.newPwdInput.getText().toString();
		owner.confirmPwd = owner.confirmPwdInput.getText().toString();

		// The request path runs only when validatePasswordOrConfirm returns false; it is passed
		// statusTip along with the three strings.
		if(!InputValidator.validatePasswordOrConfirm(owner.statusTip, owner.oldPwd, owner.newPwd, owner.confirmPwd)) {

			if(owner.oldPwd.equals(owner.newPwd)) {
				owner.statusTip.setTip("新密码和原密码相同");
				owner.statusTip.show();

				return;
			}

			ModuleHub.getAccountModule().updatePassword(owner.oldPwd, owner.confirmPwd, owner);

			// Both controls are disabled once the request is sent, so a second submit cannot start
			// while it is pending.
			owner.submitButton.setEnabled(false);
			owner.forgotPwdLink.setEnabled(false);
			LoadingDialog.show(owner, "正在更新密码...");
		}
	}
}
