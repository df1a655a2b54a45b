/*
 * Posted one second after VideoRecordAct sets up its views, it scrolls by half of the preview
 * height minus the scroll view width (1600 and 1080 give 260), then clears the preview background.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.graphics.Color;

class CenterPreviewRunnable implements Runnable {

    final VideoRecordAct activity;

    CenterPreviewRunnable(VideoRecordAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, (activity.preview.getHeight() - activity.scrollView.getWidth()) / 2);
        activity.preview.setBackgroundColor(Color.TRANSPARENT);
    }
}
