package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * The chosen place's picture loaded: its bubble shows, and both drives there are looked up.
 */
class PlaceImageLoadCallback implements ResultListener {
    private final LocationMapActivity activity;
    private final PlanNode selfNode;
    private final PlanNode placeNode;

    PlaceImageLoadCallback(LocationMapActivity activity, PlanNode selfNode, PlanNode placeNode) {
        this.activity = activity;
        this.selfNode = selfNode;
        this.placeNode = placeNode;
    }

    @Override
    public void onResult(Response response) {
        activity.placeBitmap = response.getData() instanceof Bitmap ? (Bitmap) response.getData() : null;
        activity.showInfoWindow(new LatLng(activity.selectedPlace.getLatitude(), activity.selectedPlace.getLongitude()),
                activity.selectedPlace.getName(), activity.selectedPlace.getAddress(), activity.placeBitmap);
        activity.himRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(selfNode).to(placeNode));
        activity.myRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(
                new LatLng(activity.myWorkplace.getLatitude(), activity.myWorkplace.getLongitude()))).to(placeNode));
    }
}
