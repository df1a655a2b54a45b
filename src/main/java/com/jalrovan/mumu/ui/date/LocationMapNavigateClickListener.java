package com.jalrovan.mumu.ui.date;

import android.content.Intent;
import android.view.View;

import com.jalrovan.mumu.ui.utils.DateUtils;

/**
 * 导航: the way to the chosen place, from where each of us is.
 */
class LocationMapNavigateClickListener implements View.OnClickListener {
    private final LocationMapActivity activity;

    LocationMapNavigateClickListener(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedPlace == null) return;
        // himWorkplace holds my own place here, myWorkplace the other person's.
        activity.startActivity(new Intent(activity, DateNavigationActivity.class)
                .putExtra("my_workplace", activity.himWorkplace).putExtra("him_workplace", activity.myWorkplace)
                .putExtra("dateplace", activity.selectedPlace).putExtra("date_time", DateUtils.formatDateTime(DateUtils.now())));
    }
}
