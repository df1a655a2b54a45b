/*
 * Click handler for the verification-code screen. A click only closes the dialog held by
 * DialogHelper, whichever view was tapped.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

/**
 * 点击监听器
 */
class PhoneAuthCodeClickListener implements View.OnClickListener {
    final PhoneAuthCodeActivity activity;

    PhoneAuthCodeClickListener(PhoneAuthCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
