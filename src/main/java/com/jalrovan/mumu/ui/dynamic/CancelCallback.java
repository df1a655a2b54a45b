package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

/**
 * 取消 on the refused pictures: nothing is published.
 */
class CancelCallback implements View.OnClickListener {
    private final PublishDynamicActivity activity;

    CancelCallback(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
