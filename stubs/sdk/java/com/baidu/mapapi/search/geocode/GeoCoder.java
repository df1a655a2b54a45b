// Stand-in for the Baidu map SDK (no geocoding service): a point's places are those of PoiSearch.PLACES within 1 km, nearest first, and its address is the nearest one's; answered on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void destroy() {
        listener = null;
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        List<PoiInfo> near = new ArrayList<PoiInfo>();
        for (PoiInfo poi : PoiSearch.PLACES) {
            if (metres(point, poi.location) <= 1000) near.add(poi);
        }
        Collections.sort(near, new Comparator<PoiInfo>() {
            public int compare(PoiInfo a, PoiInfo b) {
                return Float.compare(metres(point, a.location), metres(point, b.location));
            }
        });
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point, near.isEmpty() ? "" : near.get(0).address, near);
        final OnGetGeoCoderResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (target != null) target.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    private static float metres(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }
}
