package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * "去绑定" in the dialog asking to bind a mumu ID first.
 */
class BindIdClickListener implements View.OnClickListener {
    final UserSettingItemView itemView;

    BindIdClickListener(UserSettingItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        ActivityNavigator.openBindId(itemView.context);
    }
}
