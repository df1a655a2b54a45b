package com.jalrovan.mumu.ui.login;

import android.view.View;

/**
 * The guide screen's back button: a step back, or out of the guide.
 */
class GuideBachelordomBackListener implements View.OnClickListener {
    private final GuideBachelordom activity;

    GuideBachelordomBackListener(GuideBachelordom activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitGuide();
    }
}
