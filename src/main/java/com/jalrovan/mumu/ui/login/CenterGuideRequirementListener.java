package com.jalrovan.mumu.ui.login;

import android.view.View;

/**
 * 开始: on to the requirement screens; past the last one the guide closes.
 */
class CenterGuideRequirementListener implements View.OnClickListener {
    private final CenterGuideActivity activity;

    CenterGuideRequirementListener(CenterGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.guideManager.nextStep(activity);
        if (!activity.guideManager.isGuiding()) activity.finishAll();
    }
}
