package com.jalrovan.mumu.ui.date;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 确定: the chosen place goes back to the screen that asked, as "place".
 */
class LocationMapSubmitClickListener implements View.OnClickListener {
    private final LocationMapActivity activity;

    LocationMapSubmitClickListener(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedPlace == null) return;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("place", activity.selectedPlace));
        activity.closePage();
    }
}
