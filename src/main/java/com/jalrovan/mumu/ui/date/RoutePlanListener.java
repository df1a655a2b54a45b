package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.jalrovan.mumu.module.utils.LocationMgr;

/**
 * My drive to the chosen place near me: how far and how long, in the place's bubble.
 */
class RoutePlanListener implements OnGetRoutePlanResultListener {
    private final MyNearDatePlaceActivity activity;

    RoutePlanListener(MyNearDatePlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (activity.selectedPlace == null || result.getRouteLines() == null || result.getRouteLines().isEmpty()) return;
        DrivingRouteLine line = result.getRouteLines().get(0);
        String text = activity.selectedPlace.getName() + "\n距你" + LocationMgr.formatDistance(line.getDistance())
                + (line.getDuration() < 120 ? "，很近" : "，打车" + line.getDuration() / 60 + "分钟");
        activity.showInfoWindow(new LatLng(activity.selectedPlace.getLatitude(), activity.selectedPlace.getLongitude()), text, null);
    }
}
