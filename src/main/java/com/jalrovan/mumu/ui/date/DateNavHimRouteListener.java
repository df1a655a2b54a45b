package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * The other person's drive to the date: kept, and how far and how long it is shown.
 */
class DateNavHimRouteListener implements OnGetRoutePlanResultListener {
    private final DateNavigationActivity activity;

    DateNavHimRouteListener(DateNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result.getRouteLines() == null || result.getRouteLines().isEmpty()) return;
        DrivingRouteLine line = result.getRouteLines().get(0);
        activity.himRouteLine = line;
        activity.himDistanceText.setText(activity.buildDistanceText(false, line.getDistance(), line.getDuration()));
    }
}
