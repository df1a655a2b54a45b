package com.jalrovan.mumu.ui.login;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * The row's age is kept in the guide's data, then on to the next screen.
 */
class GuideAgeSelectListener implements AdapterView.OnItemClickListener {
    private final GuideAge activity;
    private final List<Integer> ages;

    GuideAgeSelectListener(GuideAge activity, List<Integer> ages) {
        this.activity = activity;
        this.ages = ages;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.guideManager.getData().put("age", ages.get(position));
        activity.guideManager.nextStep(activity);
    }
}
