/*
 * Runs validateInput, where true means stop; only on false does it show a loading dialog and ask
 * the account module to verify the phone, with the activity receiving the result.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class UserRegThreeNextListener implements View.OnClickListener {
    final UserRegThree activity;

    UserRegThreeNextListener(UserRegThree activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean done = activity.validateInput();
        if (!done) {
            LoadingDialog.show(this.activity, "正在验证手机号");
            ModuleHub.getAccountModule().verifyPhone(activity.phone, activity);
        }
    }
}
