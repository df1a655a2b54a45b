/*
 * Handles the bind button on the account-binding screen by copying both inputs into the activity.
 * The username check starts only when validateAccountOrPassword returns false. In that case it
 * also shows a loading dialog and disables the button until UsersBindID.onResult enables it again.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.InputValidator;

class BindIdClickListener implements View.OnClickListener {
    final UsersBindID owner;

    BindIdClickListener(UsersBindID usersBindID) {
        this.owner = usersBindID;
    }

    @Override
    public void onClick(View view) {
        owner.account = owner.accountInput.getText().toString();
        owner.password = owner.passwordInput.getText().toString();
        if (!InputValidator.validateAccountOrPassword(owner.statusTip, owner.account,
                owner.password)) {
            LoadingDialog.show(owner, "正在验证慕慕账号");
            ModuleHub.getAccountModule().checkUsername(owner.account, owner);
            owner.bindButton.setEnabled(false);
        }
    }
}
