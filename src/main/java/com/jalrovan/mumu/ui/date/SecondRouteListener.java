package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * The other person's drive to the chosen place: drawn, and both taxi times in the bubble.
 */
class SecondRouteListener implements OnGetRoutePlanResultListener {
    private final NotifyMapActivity activity;

    SecondRouteListener(NotifyMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result.getRouteLines() == null || result.getRouteLines().isEmpty() || activity.routeLine == null) return;
        DrivingRouteLine line = result.getRouteLines().get(0);
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(activity.map);
        overlay.setData(line);
        overlay.addToMap();
        activity.showInfoWindow(new LatLng(activity.selectedPlace.getLatitude(), activity.selectedPlace.getLongitude()),
                "你：" + activity.getTaxiHint(activity.routeLine.getDuration()),
                (activity.targetInfo.getGender() == 1 ? "他：" : "她：") + activity.getTaxiHint(line.getDuration()), null);
    }
}
