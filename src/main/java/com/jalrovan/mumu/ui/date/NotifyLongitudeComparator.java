package com.jalrovan.mumu.ui.date;

/**
 * The longitude order of the points this screen fits the map to.
 */
class NotifyLongitudeComparator extends LongitudeComparator {
    NotifyLongitudeComparator(Object screen) {
        super(screen);
    }
}
