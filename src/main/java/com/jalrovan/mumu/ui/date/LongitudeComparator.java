package com.jalrovan.mumu.ui.date;

import com.baidu.mapapi.model.LatLng;

import java.util.Comparator;

/**
 * Points west to east.
 */
class LongitudeComparator implements Comparator {
    LongitudeComparator(Object screen) {
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(((LatLng) a).longitude, ((LatLng) b).longitude);
    }
}
