/*
 * Opens a confirmation dialog for giving up phone verification. Its first button only dismisses
 * the dialog, and its second leads on to ConfirmAbandonClickListener. Both button handlers get
 * this listener so they can reach the activity.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class AbandonClickListener implements View.OnClickListener {
    final PhoneAuthActivity activity;

    AbandonClickListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.create(activity, 0.3).setMessage("放弃认证将失去所有享受的特权，确定放弃吗？").setFirstButton("再考虑一下", new CancelClickListener(this)).setSecondButton("确认", new ConfirmAbandonClickListener(this));
    }
}
