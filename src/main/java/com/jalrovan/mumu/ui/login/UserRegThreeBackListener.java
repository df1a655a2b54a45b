/*
 * Title-bar back action for the third step; it calls the activity's closeActivity.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

class UserRegThreeBackListener implements View.OnClickListener {
    final UserRegThree activity;

    UserRegThreeBackListener(UserRegThree activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeActivity();
    }
}
