package com.jalrovan.mumu.ui.date;

/**
 * The longitude order of the points this screen fits the map to.
 */
class DateNavLongitudeComparator extends LongitudeComparator {
    DateNavLongitudeComparator(Object screen) {
        super(screen);
    }
}
