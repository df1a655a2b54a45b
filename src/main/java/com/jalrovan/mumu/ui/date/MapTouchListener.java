package com.jalrovan.mumu.ui.date;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * The map let go after a drag: the places around its new centre are looked up.
 */
class MapTouchListener implements BaiduMap.OnMapTouchListener {
    private final ShareLocationActivity activity;

    MapTouchListener(ShareLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.centerPoint = activity.map.getMapStatus().target;
            activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(activity.centerPoint));
        }
    }
}
