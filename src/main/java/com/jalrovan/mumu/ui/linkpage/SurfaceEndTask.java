package com.jalrovan.mumu.ui.linkpage;

import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.share.TaskCallback;

/**
 * The text has played: the button to play it again shows.
 */
class SurfaceEndTask implements TaskCallback {
    private final SampleActivity activity;

    SurfaceEndTask(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.findViewById(R.id.btn_reset).setVisibility(View.VISIBLE);
    }
}
