package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.jalrovan.mumu.module.place.PlaceInfo;

/**
 * A place's marker tapped: the place is chosen as from the list.
 */
class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    private final MyNearDatePlaceActivity activity;

    MarkerClickListener(MyNearDatePlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getExtraInfo() == null || marker.getExtraInfo().getSerializable("place") == null) return false;
        new PlaceItemClickListener(activity).choose((PlaceInfo) marker.getExtraInfo().getSerializable("place"));
        return true;
    }
}
