package com.jalrovan.mumu.ui.date;

/**
 * The latitude order of the points this screen fits the map to.
 */
class DateNavLatitudeComparator extends LatitudeComparator {
    DateNavLatitudeComparator(Object screen) {
        super(screen);
    }
}
