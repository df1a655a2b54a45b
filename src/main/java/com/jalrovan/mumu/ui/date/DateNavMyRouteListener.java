package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * My drive to the date: kept, and how far and how long it is shown.
 */
class DateNavMyRouteListener implements OnGetRoutePlanResultListener {
    private final DateNavigationActivity activity;

    DateNavMyRouteListener(DateNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) return;
        DrivingRouteLine line = result.getRouteLines().get(0);
        activity.myRouteLine = line;
        activity.myDistanceText.setText(activity.buildDistanceText(true, line.getDistance(), line.getDuration()));
    }
}
