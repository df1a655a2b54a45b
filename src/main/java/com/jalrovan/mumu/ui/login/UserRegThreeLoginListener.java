/*
 * Offered when the phone is unavailable or already registered; opens UserLoginAct01 through
 * ActivityNavigator.openUserNavClear instead of continuing registration.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class UserRegThreeLoginListener implements View.OnClickListener {
    final UserRegThree activity;

    UserRegThreeLoginListener(UserRegThree activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openUserNavClear(this.activity, UserLoginAct01.class);
    }
}
