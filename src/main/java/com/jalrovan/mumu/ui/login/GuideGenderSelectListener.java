package com.jalrovan.mumu.ui.login;

import android.view.View;
import android.widget.AdapterView;

/**
 * 男 (row 0) or 女 (row 1): kept as sex 1 or 2 in the guide's data, then on to the next screen.
 */
class GuideGenderSelectListener implements AdapterView.OnItemClickListener {
    private final GuideGneder activity;

    GuideGenderSelectListener(GuideGneder activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.guideManager.getData().put("sex", position == 0 ? 1 : 2);
        activity.guideManager.nextStep(activity);
    }
}
