package com.jalrovan.mumu.ui.login;

import android.view.View;

/**
 * The guide screen's back button: a step back, or out of the guide.
 */
class GuideJobBackListener implements View.OnClickListener {
    private final GuideJob activity;

    GuideJobBackListener(GuideJob activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitGuide();
    }
}
