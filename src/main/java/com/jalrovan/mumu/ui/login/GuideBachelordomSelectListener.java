package com.jalrovan.mumu.ui.login;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.ui.login.guide.StepGuideManager;
import com.jalrovan.mumu.ui.login.guide.GuideStep;

/**
 * 是单身 goes on with the guide; 不是单身 leaves it for the screen that says non-single users
 * are not wanted (its button exits the app).
 */
class GuideBachelordomSelectListener implements AdapterView.OnItemClickListener {
    private final GuideBachelordom activity;

    GuideBachelordomSelectListener(GuideBachelordom activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.guideManager.nextStep(activity);
        } else {
            StepGuideManager.getInstance().setStep(GuideStep.notSingle).start(activity);
        }
    }
}
