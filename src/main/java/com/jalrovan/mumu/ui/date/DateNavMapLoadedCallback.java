package com.jalrovan.mumu.ui.date;

/**
 * The navigation map is up: it centres on me until the markers fit it.
 */
class DateNavMapLoadedCallback extends MapLoadedCallback {
    DateNavMapLoadedCallback(DateNavigationActivity activity) {
        super(activity.baiduMap);
    }
}
