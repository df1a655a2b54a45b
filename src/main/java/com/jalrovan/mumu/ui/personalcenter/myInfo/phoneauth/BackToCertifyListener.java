/*
 * Dialog button handler after a successful phone verification. It sends the user from the code
 * screen back to PhoneAuthActivity through the navigator's clear-input route.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class BackToCertifyListener implements View.OnClickListener {
    final PhoneAuthCodeActivity activity;

    BackToCertifyListener(PhoneAuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openPhoneAuthInputClear(activity, PhoneAuthActivity.class);
    }
}
