package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

/**
 * 取消: the dialog closes.
 */
class CancelClickListener implements View.OnClickListener {
    private final AccountSafeAct activity;

    CancelClickListener(AccountSafeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
