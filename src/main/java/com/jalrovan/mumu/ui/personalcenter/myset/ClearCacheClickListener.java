package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

/**
 * "取消" in the dialog asking to bind a mumu ID first.
 */
class ClearCacheClickListener implements View.OnClickListener {
    final UserSettingItemView itemView;

    ClearCacheClickListener(UserSettingItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
