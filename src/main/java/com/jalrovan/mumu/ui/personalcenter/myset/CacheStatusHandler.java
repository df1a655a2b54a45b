package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Handler;
import android.os.Message;

/**
 * Reports a cache clear to the settings screen and shows the new status.
 */
class CacheStatusHandler extends Handler {
    final UserSettingItemView itemView;

    CacheStatusHandler(UserSettingItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void handleMessage(Message msg) {
        itemView.owner.callback.onCacheResult(msg.what == 1);
        itemView.setSummary((String) msg.obj);
    }
}
