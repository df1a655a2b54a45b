package com.jalrovan.mumu.ui.date;

import android.view.View;

/**
 * The back arrow over the map.
 */
class BackClickListener implements View.OnClickListener {
    private final MyNearDatePlaceActivity activity;

    BackClickListener(MyNearDatePlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
