/*
 * Handles the first button of the abandon-verification dialog by dismissing the dialog, leaving
 * the user on the phone verification screen.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class CancelClickListener implements View.OnClickListener {
    final AbandonClickListener listener;

    CancelClickListener(AbandonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissDialog();
    }
}
