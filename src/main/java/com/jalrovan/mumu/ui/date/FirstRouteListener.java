package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;

/**
 * My drive to the chosen place: kept and drawn; then the other person's is looked up.
 */
class FirstRouteListener implements OnGetRoutePlanResultListener {
    private final NotifyMapActivity activity;

    FirstRouteListener(NotifyMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) return;
        DrivingRouteLine line = result.getRouteLines().get(0);
        activity.routeLine = line;
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(activity.map);
        overlay.setData(line);
        overlay.addToMap();
        activity.secondRouteSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(new LatLng(activity.targetInfo.getLatitude(), activity.targetInfo.getLongitude())))
                .to(PlanNode.withLocation(new LatLng(activity.selectedPlace.getLatitude(), activity.selectedPlace.getLongitude()))));
    }
}
