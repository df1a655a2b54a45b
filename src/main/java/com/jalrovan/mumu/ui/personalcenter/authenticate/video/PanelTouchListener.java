/*
 * Returns true for every touch, so the status panel's scroll view consumes the events and is never
 * scrolled by hand; only CenterScrollListener moves it.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.MotionEvent;
import android.view.View;

class PanelTouchListener implements View.OnTouchListener {

    final VideoStatusPanel panel;

    PanelTouchListener(VideoStatusPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
