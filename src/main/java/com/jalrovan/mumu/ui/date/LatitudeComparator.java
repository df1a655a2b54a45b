package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.model.LatLng;

import java.util.Comparator;

/**
 * Points south to north.
 */
class LatitudeComparator implements Comparator {
    LatitudeComparator(Object screen) {
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(((LatLng) a).latitude, ((LatLng) b).latitude);
    }
}
