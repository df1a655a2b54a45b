package com.jalrovan.mumu.ui.date;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.jalrovan.mumu.module.utils.LocationMgr;

/**
 * 我在哪里: the map centres on where I am.
 */
class LocationMapLocateClickListener implements View.OnClickListener {
    private final LocationMapActivity activity;

    LocationMapLocateClickListener(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(
                LocationMgr.getInstance().getLocation().latitude, LocationMgr.getInstance().getLocation().longitude)));
    }
}
