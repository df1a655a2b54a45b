package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;

/**
 * A marker tapped: the map centres on it.
 */
class DateNavMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    private final DateNavigationActivity activity;

    DateNavMarkerClickListener(DateNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));
        return true;
    }
}
