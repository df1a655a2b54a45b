// Stand-in for the Baidu map SDK (no place service): searches the places in PLACES, which tests fill, and answers the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    /** The places every search and reverse geocode answers from. */
    public static final List<PoiInfo> PLACES = new ArrayList<PoiInfo>();
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void destroy() {
        listener = null;
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places in the option's city whose name or address holds the keyword, the requested page of them. */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        String keyword = option.keyword == null ? "" : option.keyword;
        for (PoiInfo poi : PLACES) {
            boolean inCity = option.city == null || option.city.equals(poi.city);
            if (inCity && (contains(poi.name, keyword) || contains(poi.address, keyword))) found.add(poi);
        }
        int from = Math.min(found.size(), option.pageNum * option.pageCapacity);
        final PoiResult result = new PoiResult(new ArrayList<PoiInfo>(
                found.subList(from, Math.min(found.size(), from + option.pageCapacity))));
        final OnGetPoiSearchResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (target != null) target.onGetPoiResult(result);
            }
        });
        return true;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}
