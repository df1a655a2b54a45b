/*
 * Carries a removeView call that ViewUtils.removeViewSafely posts to EventBus when it is not on
 * the main looper thread.
 */
package com.jalrovan.mumu.bean.util;

import android.view.View;
import android.view.ViewManager;

class RemoveViewTask implements Runnable {

    private final ViewManager viewManager;
    private final View view;

    RemoveViewTask(ViewManager viewManager, View view) {
        this.viewManager = viewManager;
        this.view = view;
    }

    @Override
    public void run() {
        viewManager.removeView(view);
    }
}
