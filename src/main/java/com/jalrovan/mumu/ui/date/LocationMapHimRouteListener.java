package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * My drive to the chosen place: drawn, and its taxi time in the place's bubble.
 */
class LocationMapHimRouteListener implements OnGetRoutePlanResultListener {
    private final LocationMapActivity activity;

    LocationMapHimRouteListener(LocationMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) return;
        DrivingRouteLine line = result.getRouteLines().get(0);
        activity.myRoute = line;
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(activity.baiduMap);
        overlay.setData(line);
        overlay.addToMap();
        activity.showInfoWindow(new LatLng(activity.selectedPlace.getLatitude(), activity.selectedPlace.getLongitude()),
                activity.selectedPlace.getName(), activity.formatTravelTime(line.getDuration()), activity.placeBitmap);
    }
}
