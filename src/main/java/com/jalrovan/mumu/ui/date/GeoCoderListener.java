package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalrovan.mumu.module.utils.LocationMgr;

/**
 * The places around the centre: listed, the nearest chosen, and my address known from it.
 */
class GeoCoderListener implements OnGetGeoCoderResultListener {
    private final ShareLocationActivity activity;

    GeoCoderListener(ShareLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        activity.nearbyPois.clear();
        if (result.getPoiList() != null) activity.nearbyPois.addAll(result.getPoiList());
        activity.nearbyAdapter.notifyDataSetChanged();
        activity.selectedPoi = activity.nearbyPois.isEmpty() ? null : (com.baidu.mapapi.search.core.PoiInfo) activity.nearbyPois.get(0);
        if (activity.selectedPoi != null && activity.selectedPoi.city != null) {
            LocationMgr.getInstance().getLocation().city = activity.selectedPoi.city;
        }
    }
}
