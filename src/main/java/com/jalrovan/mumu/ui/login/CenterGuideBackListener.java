package com.jalrovan.mumu.ui.login;

import android.view.View;

/**
 * The guide's back button: a step back, or out of the guide.
 */
class CenterGuideBackListener implements View.OnClickListener {
    private final CenterGuideActivity activity;

    CenterGuideBackListener(CenterGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitGuide();
    }
}
