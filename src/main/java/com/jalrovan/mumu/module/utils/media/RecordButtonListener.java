/*
 * Toggles recording on click, reading the recorder's state through the activity and calling the
 * activity's stop or start method.
 */
package com.jalrovan.mumu.module.utils.media;

import android.view.View;

class RecordButtonListener implements View.OnClickListener {

    final VideoRecordActivtiy activity;

    RecordButtonListener(VideoRecordActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.recorder.isRecording()) {
            activity.stopRecording();
        } else {
            activity.startRecording();
        }
    }
}
