package com.jalrovan.mumu.ui.date;

/**
 * The longitude order of the points this screen fits the map to.
 */
class LocationMapLongitudeComparator extends LongitudeComparator {
    LocationMapLongitudeComparator(Object screen) {
        super(screen);
    }
}
