package com.jalrovan.mumu.ui.date;

import android.view.View;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;

/**
 * 路线: shows my drive to the date on the map, or takes it off again.
 */
class DateNavNavigateClickListener implements View.OnClickListener {
    private final DateNavigationActivity activity;

    DateNavNavigateClickListener(DateNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.myRouteLine == null) return;
        if (activity.routeOverlayManager == null) {
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(activity.baiduMap);
            overlay.setData((com.baidu.mapapi.search.route.DrivingRouteLine) activity.myRouteLine);
            activity.routeOverlayManager = overlay;
            activity.routeVisible = false;
        }
        if (activity.routeVisible) {
            activity.routeOverlayManager.removeFromMap();
        } else {
            activity.routeOverlayManager.addToMap();
            activity.routeOverlayManager.zoomToSpan();
        }
        activity.routeVisible = !activity.routeVisible;
    }
}
