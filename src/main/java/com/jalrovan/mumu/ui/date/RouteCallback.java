package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * The chosen place's picture loaded: its bubble shows it, and my drive there is looked up.
 */
class RouteCallback implements ResultListener {
    private final NotifyMapActivity activity;
    private final PlanNode meNode;
    private final PlanNode placeNode;

    RouteCallback(NotifyMapActivity activity, PlanNode meNode, PlanNode placeNode) {
        this.activity = activity;
        this.meNode = meNode;
        this.placeNode = placeNode;
    }

    @Override
    public void onResult(Response response) {
        activity.showInfoWindow(new LatLng(activity.selectedPlace.getLatitude(), activity.selectedPlace.getLongitude()),
                activity.selectedPlace.getName(), activity.selectedPlace.getAddress(),
                response.getData() instanceof Bitmap ? (Bitmap) response.getData() : null);
        activity.firstRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(meNode).to(placeNode));
    }
}
