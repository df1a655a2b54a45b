package com.jalrovan.mumu.ui.login;

import android.view.View;

/**
 * The guide screen's back button: a step back, or out of the guide.
 */
class GuideGenderBackListener implements View.OnClickListener {
    private final GuideGneder activity;

    GuideGenderBackListener(GuideGneder activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitGuide();
    }
}
