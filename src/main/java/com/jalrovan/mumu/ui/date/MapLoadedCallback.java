package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.jalrovan.mumu.module.utils.LocationMgr;

/**
 * Once a map is up it centres on where I am, until the places it shows fit it.
 */
class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback {
    private final BaiduMap map;

    MapLoadedCallback(MyNearDatePlaceActivity activity) {
        this.map = activity.map;
    }

    MapLoadedCallback(BaiduMap map) {
        this.map = map;
    }

    @Override
    public void onMapLoaded() {
        if (map.overlays.isEmpty()) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(
                    LocationMgr.getInstance().getLocation().latitude, LocationMgr.getInstance().getLocation().longitude)));
        }
    }
}
