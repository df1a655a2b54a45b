package com.jalrovan.mumu.ui.login;

import android.view.View;

/**
 * 开始引导: on to the guide's next screen; past the last one the guide closes.
 */
class CenterGuideStartListener implements View.OnClickListener {
    private final CenterGuideActivity activity;

    CenterGuideStartListener(CenterGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.guideManager.nextStep(activity);
        if (!activity.guideManager.isGuiding()) activity.finishAll();
    }
}
