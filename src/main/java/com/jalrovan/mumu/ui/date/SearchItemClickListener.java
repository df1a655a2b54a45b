package com.jalrovan.mumu.ui.date;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * A found place picked: the search closes, the map moves there and its surroundings are listed.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final ShareLocationActivity activity;

    SearchItemClickListener(ShareLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id < 0) return;
        PoiInfo poi = (PoiInfo) parent.getAdapter().getItem(position);
        activity.resultContainer.setVisibility(View.GONE);
        activity.resultPanel.setVisibility(View.GONE);
        activity.centerPoint = poi.location;
        activity.map.animateMapStatus(MapStatusUpdateFactory.newLatLng(poi.location));
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poi.location));
    }
}
