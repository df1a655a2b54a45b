/*
 * Advances from the first registration step only when validateInput returns false. It saves age,
 * nickname and gender into the account module, records stage 1 with source "RegOne", and opens the
 * second step.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class UserRegOneNextListener implements View.OnClickListener {
    final UserRegOne activity;

    UserRegOneNextListener(UserRegOne activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.validateInput()) {
            ModuleHub.getAccountModule().setAge(activity.age);
            ModuleHub.getAccountModule().setNickname(activity.nickname);
            ModuleHub.getAccountModule().setGender(activity.gender);
            ModuleHub.getAccountModule().setRegStage(1);
            ModuleHub.getAccountModule().setRegSource("RegOne");
            ActivityNavigator.openRegTwo(this.activity);
        }
    }
}
