package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.map.BaiduMap;

/**
 * Once the map is up, later renders fit it to the places.
 */
class LocationMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    private final LocationMapActivity activity;

    LocationMapLoadedCallback(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.showRoute = true;
    }
}
