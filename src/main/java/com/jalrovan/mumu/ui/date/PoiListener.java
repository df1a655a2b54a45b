package com.jalrovan.mumu.ui.date;

import android.view.View;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * The places the keyword found in my city: listed under the search box, to be picked.
 */
class PoiListener implements OnGetPoiSearchResultListener {
    private final ShareLocationActivity activity;

    PoiListener(ShareLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        activity.resultContainer.setVisibility(View.VISIBLE);
        activity.resultPanel.setVisibility(View.VISIBLE);
        if (result.getAllPoi() == null || result.getAllPoi().isEmpty()) {
            activity.resultContainer.showEmpty("没有找到相关地点");
            return;
        }
        activity.resultList.setAdapter(new NearbyPoiAdapter(activity, result.getAllPoi()));
        activity.resultList.setOnItemClickListener(activity.searchItemListener);
        activity.resultContainer.showList();
    }
}
