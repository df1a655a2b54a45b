/*
 * Consumes every touch on VideoRecordAct's scroll view so the camera preview cannot be scrolled by
 * hand; only CenterPreviewRunnable positions it.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.MotionEvent;
import android.view.View;

class RecordTouchListener implements View.OnTouchListener {

    final VideoRecordAct activity;

    RecordTouchListener(VideoRecordAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
