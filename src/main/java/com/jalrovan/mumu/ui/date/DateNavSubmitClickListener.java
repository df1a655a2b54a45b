package com.jalrovan.mumu.ui.date;

import android.view.View;

/**
 * 确定: done with the way to the date.
 */
class DateNavSubmitClickListener implements View.OnClickListener {
    private final DateNavigationActivity activity;

    DateNavSubmitClickListener(DateNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closePage();
    }
}
