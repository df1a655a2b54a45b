/*
 * Confirms the phone shown in the dialog. It records registration stage 3 with source "RegThree",
 * starts code verification through ActivityNavigator.verifyCode with the phone and password that
 * validateInput last read, then dismisses the dialog.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class UserRegThreeConfirmListener implements View.OnClickListener {
    final UserRegThree activity;

    UserRegThreeConfirmListener(UserRegThree activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ModuleHub.getAccountModule().setRegStage(3);
        ModuleHub.getAccountModule().setRegSource("RegThree");
        ActivityNavigator.verifyCode(this.activity.phone, this.activity.password, this.activity);
        DialogHelper.dismiss();
    }
}
