package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.jalrovan.mumu.module.utils.LocationMgr;

/**
 * The map is up: it centres on where I am and the places around are looked up.
 */
class ShareMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    private final ShareLocationActivity activity;

    ShareMapLoadedCallback(ShareLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.centerPoint = new LatLng(LocationMgr.getInstance().getLocation().latitude, LocationMgr.getInstance().getLocation().longitude);
        activity.map.animateMapStatus(MapStatusUpdateFactory.newLatLng(activity.centerPoint));
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(activity.centerPoint));
    }
}
