package com.jalrovan.mumu.ui.date;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 我在哪里: the map centres on my place.
 */
class DateNavLocateClickListener implements View.OnClickListener {
    private final DateNavigationActivity activity;

    DateNavLocateClickListener(DateNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
                new LatLng(activity.myWorkplace.getLatitude(), activity.myWorkplace.getLongitude())));
    }
}
