/*
 * Starts PhoneAuthInputActivity from the phone verification status screen, so an unverified user
 * can enter a number to verify.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.content.Intent;
import android.view.View;

class OpenInputClickListener implements View.OnClickListener {
    final PhoneAuthActivity activity;

    OpenInputClickListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity
                , PhoneAuthInputActivity.class));
    }
}
