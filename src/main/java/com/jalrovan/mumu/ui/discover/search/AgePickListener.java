/*
 * Copies an age range picked in the age dialog into the search activity's age text and into its
 * condition's minimum and maximum ages.
 */
package com.jalrovan.mumu.ui.discover.search;

import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.third.age.AgePickCallback;

class AgePickListener implements AgePickCallback {
    final DiscoverSearchAct activity;

    AgePickListener(DiscoverSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAgeSelected(String... args) {
        String min_year = args[0];
        String max_year = args[1];
        // An empty maximum means only one age was picked, so only the minimum is shown: "25"
        // rather than "25-30".
        if ("".equals(max_year)) {
            activity.ageText.setText(min_year + "");
        } else {
            activity.ageText.setText(min_year + "-" + max_year + "");
        }
        activity.condition.setMinAge(NumberUtils.parseInt(min_year));
        activity.condition.setMaxAge(NumberUtils.parseInt(max_year));
    }
}
