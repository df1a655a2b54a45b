/*
 * Button handler for the dialog shown after verification is given up. It opens the phone
 * verification status screen and finishes the code screen.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class FinishClickListener implements View.OnClickListener {
    final PhoneAuthCodeActivity activity;

    FinishClickListener(PhoneAuthCodeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openPhoneAuth(activity);
        activity.finish();
    }
}
