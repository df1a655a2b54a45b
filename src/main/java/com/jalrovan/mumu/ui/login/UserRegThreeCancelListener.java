package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class UserRegThreeCancelListener implements View.OnClickListener {
    final UserRegThree activity;

    UserRegThreeCancelListener(UserRegThree paramUserRegThree) {
        this.activity = paramUserRegThree;
    }

    @Override
    public void onClick(View paramView) {
        // Closes the dialog and leaves the form untouched.
        DialogHelper.dismiss();
    }
}
