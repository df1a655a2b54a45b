/*
 * Confirms giving up phone verification. It closes the dialog, then opens the phone verify screen
 * from the activity that showed the dialog, reached through the AbandonClickListener that created
 * this handler.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 确定放弃
 **/
class ConfirmAbandonClickListener implements View.OnClickListener {
    final AbandonClickListener listener;

    ConfirmAbandonClickListener(AbandonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissDialog();
        ActivityNavigator.openPhoneVerify(listener.activity);
    }
}
