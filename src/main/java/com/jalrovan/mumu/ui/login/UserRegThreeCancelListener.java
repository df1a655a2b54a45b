/*
 * Cancel button for the dialogs built in UserRegThree.showDialog; it only dismisses the current
 * DialogHelper dialog and leaves the form as it was.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class UserRegThreeCancelListener implements View.OnClickListener {
    final UserRegThree activity;

    UserRegThreeCancelListener(UserRegThree activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismiss();
    }
}
