// Stand-in for the Baidu map SDK: receives route search answers (only driving is searched).
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetDrivingRouteResult(DrivingRouteResult result);
}
