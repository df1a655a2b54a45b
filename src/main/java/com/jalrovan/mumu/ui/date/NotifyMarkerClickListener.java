package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.jalrovan.mumu.module.place.PlaceInfo;

/**
 * A place's marker tapped: the place is chosen, and both drives there looked up.
 */
class NotifyMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    private final NotifyMapActivity activity;

    NotifyMarkerClickListener(NotifyMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getExtraInfo() == null || marker.getExtraInfo().getSerializable("place") == null) return false;
        activity.selectPlace((PlaceInfo) marker.getExtraInfo().getSerializable("place"));
        return true;
    }
}
