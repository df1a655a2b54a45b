/*
 * Holds a ViewManager, a view and its layout parameters so that ViewUtils.addViewSafely can post
 * the addView call to EventBus when called off the main looper thread.
 */
package com.jalrovan.mumu.bean.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

class AddViewTask implements Runnable {

    private final ViewManager viewManager;
    private final View view;
    private final ViewGroup.LayoutParams layoutParams;

    AddViewTask(ViewManager viewManager, View view, ViewGroup.LayoutParams layoutParams) {
        this.viewManager = viewManager;
        this.view = view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        viewManager.addView(view, layoutParams);
    }
}
