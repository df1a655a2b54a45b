package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Handler;

/**
 * Reads the cache status off the main thread and hands the text to the handler.
 */
class CacheStatusRunnable implements Runnable {
    final UserSettingItemView itemView;
    private final Handler handler;

    CacheStatusRunnable(UserSettingItemView itemView, Handler handler) {
        this.itemView = itemView;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage(0, itemView.readUsername()));
    }
}
