package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the cache status as the row's summary.
 */
class CacheResultHandler extends Handler {
    final UserSettingItemView itemView;

    CacheResultHandler(UserSettingItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void handleMessage(Message msg) {
        itemView.setSummary((String) msg.obj);
    }
}
