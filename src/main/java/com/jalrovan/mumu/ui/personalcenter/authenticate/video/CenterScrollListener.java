/*
 * Runs on every global layout of the status panel's scroll view and scrolls it to centre the image
 * vertically: a 1200-high image in an 800-high view scrolls to 200.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.ViewTreeObserver;

class CenterScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final VideoStatusPanel panel;

    CenterScrollListener(VideoStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onGlobalLayout() {
        panel.scrollView.scrollTo(0, (panel.imageView.getHeight() - panel.scrollView.getHeight()) / 2);
    }
}
