/*
 * Passes a BaseView's content width and height to its layoutListener once, then clears that
 * listener and unregisters itself. While no listener is set, it stays registered.
 */
package com.jalrovan.mumu.module.baseui;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseView owner;

    LayoutReadyListener(BaseView owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (owner.layoutListener != null) {
            owner.layoutListener.onLayoutReady(owner, owner.getContentView().getWidth(), owner.getContentView().getHeight());
            owner.layoutListener = null;
            owner.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(owner.globalLayoutListener);
        }
    }
}
