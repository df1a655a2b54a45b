/*
 * Stores a picked province and city in the search condition and redraws the location text from the
 * stored values.
 */
package com.jalrovan.mumu.ui.discover.search;

import com.jalrovan.mumu.third.address.ProvincePickCallback;

class ProvincePickListener implements ProvincePickCallback {
    final DiscoverSearchAct activity;

    ProvincePickListener(DiscoverSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(String... args) {
        // args[0] holds the province and args[1] the city; both are written before the text is
        // refreshed from the condition.
        activity.condition.setProvince(args[0]);
        activity.condition.setCity(args[1]);
        activity.setLocationText(activity.condition.getProvince(), activity.condition.getCity());
    }
}
