package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

/**
 * 去绑定: the dialog closes and the phone binding opens.
 */
class BindPhoneListener implements View.OnClickListener {
    private final AccountSafeAct activity;

    BindPhoneListener(AccountSafeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        com.jalrovan.mumu.ui.utils.DialogHelper.showBindTip(activity, false);
    }
}
