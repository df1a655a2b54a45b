/*
 * Reads the typed phone number into the input activity and hands it to the navigator to request a
 * verification code.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.InputValidator;

/**
 * 点击监听器
 */
class PhoneAuthInputClickListener implements View.OnClickListener {
    final PhoneAuthInputActivity activity;

    PhoneAuthInputClickListener(PhoneAuthInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stores the text on the activity's phone field, so other code that reads activity.phone
        // sees the latest input.
        activity.phone = activity.phoneInput.getText().toString();
        // The request goes out only when InputValidator.validatePhone, given statusTip and the
        // number, returns false.
        if (!InputValidator.validatePhone(activity.statusTip, activity.phone))
            ActivityNavigator.requestVerifyCode(activity, activity.phone);
    }
}
