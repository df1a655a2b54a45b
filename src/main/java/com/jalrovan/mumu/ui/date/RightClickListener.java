package com.jalrovan.mumu.ui.date;

import android.view.View;

/**
 * 列表: shows or hides the places' list over the map.
 */
class RightClickListener implements View.OnClickListener {
    private final MyNearDatePlaceActivity activity;

    RightClickListener(MyNearDatePlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeList.setVisibility(activity.placeList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
