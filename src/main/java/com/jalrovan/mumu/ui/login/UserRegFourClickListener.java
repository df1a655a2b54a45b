/*
 * Requests a verification code for the phone held by the account module and hands the outcome to
 * UserRegFourResultCallback, which keeps this listener to reach the activity.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;

class UserRegFourClickListener implements View.OnClickListener {
    final UserRegFour activity;

    UserRegFourClickListener(UserRegFour activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ModuleHub.getAccountModule().sendCode(ModuleHub.getAccountModule().getPhone(),
                new UserRegFourResultCallback(this));
    }
}
