package com.jalrovan.mumu.ui.date;

/**
 * The latitude order of the points this screen fits the map to.
 */
class LocationMapLatitudeComparator extends LatitudeComparator {
    LocationMapLatitudeComparator(Object screen) {
        super(screen);
    }
}
