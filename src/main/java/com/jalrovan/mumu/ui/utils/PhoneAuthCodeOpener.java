/*
 * Delayed task that VerifyCodeCallback schedules after a successful code request; it opens
 * PhoneAuthCodeActivity with the phone number and the authPhone flag as extras.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth.PhoneAuthCodeActivity;

class PhoneAuthCodeOpener implements TaskCallback {
    final VerifyCodeCallback parent;
    private final Context context;
    private final String phone;
    private final boolean authPhone;

    PhoneAuthCodeOpener(VerifyCodeCallback parent, Context context, String phone, boolean authPhone) {
        this.parent = parent;
        this.context = context;
        this.phone = phone;
        this.authPhone = authPhone;
    }

    @Override public void execute() {
        Intent intent = new Intent(context, PhoneAuthCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("authPhone", authPhone);
        context.startActivity(intent);
    }
}
