package com.jalrovan.mumu.ui.linkpage;

import android.view.View;

/**
 * 重播: the text plays again from the start.
 */
class ResetClickListener implements View.OnClickListener {
    private final SampleActivity activity;

    ResetClickListener(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.INVISIBLE);
        activity.startSurface();
    }
}
