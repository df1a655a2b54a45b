package com.jalrovan.mumu.ui.date;

/**
 * The latitude order of the points this screen fits the map to.
 */
class NotifyLatitudeComparator extends LatitudeComparator {
    NotifyLatitudeComparator(Object screen) {
        super(screen);
    }
}
