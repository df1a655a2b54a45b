// Stand-in for the Baidu map SDK (no route service): a driving route is the straight line from the from-node to the to-node, driven at 30 km/h, answered to the listener on the main thread.
package com.baidu.mapapi.search.route;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;

import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        float[] metres = new float[1];
        Location.distanceBetween(option.from.location.latitude, option.from.location.longitude,
                option.to.location.latitude, option.to.location.longitude, metres);
        int distance = Math.round(metres[0]);
        DrivingRouteLine line = new DrivingRouteLine(new RouteNode(option.from.location),
                new RouteNode(option.to.location), distance, distance * 120 / 1000);
        final DrivingRouteResult result = new DrivingRouteResult(Collections.singletonList(line));
        final OnGetRoutePlanResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (target != null) target.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }
}
