// Stand-in for the Baidu map SDK: receives geocoder answers (only reverse geocoding is asked for).
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
