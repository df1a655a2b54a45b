package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;

class MySetClickListener implements View.OnClickListener {
    final UserSettingItemView itemView;

    MySetClickListener(UserSettingItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        itemView.handleAction(0);
    }
}
