package com.jalrovan.mumu.ui.date;

/**
 * The invitation's map is up: it centres on me until the places fit it.
 */
class NotifyMapLoadedCallback extends MapLoadedCallback {
    NotifyMapLoadedCallback(NotifyMapActivity activity) {
        super(activity.map);
    }
}
