package com.jalrovan.mumu.ui.date;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.search.core.PoiInfo;

/**
 * A nearby place picked: it is the one I share, and the map centres on it.
 */
class NearbyItemClickListener implements AdapterView.OnItemClickListener {
    private final ShareLocationActivity activity;

    NearbyItemClickListener(ShareLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id < 0) return;
        activity.selectedPoi = (PoiInfo) activity.nearbyPois.get((int) id);
        activity.map.animateMapStatus(MapStatusUpdateFactory.newLatLng(activity.selectedPoi.location));
    }
}
