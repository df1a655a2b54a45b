/*
 * Title-bar back action for the avatar step; it calls the activity's closeActivity.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

class UserRegTwoBackListener implements View.OnClickListener {
    final UserRegTwo activity;

    UserRegTwoBackListener(UserRegTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity();
    }
}
