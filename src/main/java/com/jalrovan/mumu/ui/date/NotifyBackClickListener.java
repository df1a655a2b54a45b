package com.jalrovan.mumu.ui.date;

import android.view.View;

/**
 * The back arrow over the map.
 */
class NotifyBackClickListener implements View.OnClickListener {
    private final NotifyMapActivity activity;

    NotifyBackClickListener(NotifyMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
