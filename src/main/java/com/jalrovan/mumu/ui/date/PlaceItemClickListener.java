package com.jalrovan.mumu.ui.date;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.jalrovan.mumu.module.place.PlaceInfo;
import com.jalrovan.mumu.module.utils.LocationInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;

/**
 * A date place chosen from the list (or its marker): it is marked, the map fits it, and the
 * drive there is looked up.
 */
class PlaceItemClickListener implements AdapterView.OnItemClickListener {
    private final LocationMapActivity pairScreen;
    private final MyNearDatePlaceActivity nearScreen;

    PlaceItemClickListener(LocationMapActivity screen) {
        this.pairScreen = screen;
        this.nearScreen = null;
    }

    PlaceItemClickListener(MyNearDatePlaceActivity screen) {
        this.pairScreen = null;
        this.nearScreen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (pairScreen != null) {
            pairScreen.selectedPosition = position;
            pairScreen.selectedPlace = (PlaceInfo) pairScreen.places.get(position);
            pairScreen.placeAdapter.setSelectedIndex(position);
            pairScreen.updateSelectedPlace(pairScreen.selectedPlace);
        } else {
            nearScreen.placeAdapter.setSelectedIndex(position);
            choose((PlaceInfo) nearScreen.placeAdapter.getItem(position));
        }
    }

    /** On the places near me: the place is chosen and my drive there looked up. */
    void choose(PlaceInfo place) {
        nearScreen.selectPlace(place);
        LocationInfo here = LocationMgr.getInstance().getLocation();
        nearScreen.routeSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(new LatLng(here.latitude, here.longitude)))
                .to(PlanNode.withLocation(new LatLng(place.getLatitude(), place.getLongitude()))));
    }
}
