package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Handler;

import com.jalrovan.mumu.bean.util.DirUtils;

/**
 * Clears the caches unless they are already in good state; what = 1 when nothing needed
 * clearing, obj = the status afterwards.
 */
class CacheCheckThread extends Thread {
    final UserSettingItemView itemView;
    private final Handler handler;

    CacheCheckThread(UserSettingItemView itemView, Handler handler) {
        this.itemView = itemView;
        this.handler = handler;
    }

    @Override
    public void run() {
        boolean isClean = DirUtils.describeCacheSize(0).equals(itemView.readUsername());
        if (!isClean) {
            itemView.clearUsername();
        }
        handler.sendMessage(handler.obtainMessage(isClean ? 1 : 0, itemView.readUsername()));
    }
}
