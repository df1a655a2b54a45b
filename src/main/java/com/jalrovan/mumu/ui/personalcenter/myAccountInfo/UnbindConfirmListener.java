/*
 * Confirm button of the unbind dialog. It dismisses the dialog, sets the screen's step to 3 and
 * requests a verification code for the bound number. When that request succeeds,
 * UsersBindPhone.onResult hides the unbind panel and shows the bind code panel.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.DialogHelper;

class UnbindConfirmListener implements View.OnClickListener {
    final UsersBindPhone owner;

    UnbindConfirmListener(UsersBindPhone usersBindPhone) {
        owner = usersBindPhone;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismiss();
        owner.step = 3;
        ModuleHub.getAccountModule().sendVerifyCode(owner.phoneNum, owner);
    }
}
