package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * The other person's drive to the chosen place: drawn.
 */
class LocationMapMyRouteListener implements OnGetRoutePlanResultListener {
    private final LocationMapActivity activity;

    LocationMapMyRouteListener(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) return;
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(activity.baiduMap);
        overlay.setData(result.getRouteLines().get(0));
        overlay.addToMap();
    }
}
