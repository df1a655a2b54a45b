/*
 * Copies a height range picked in the height dialog into the search activity's height text and
 * into its condition's minimum and maximum heights.
 */
package com.jalrovan.mumu.ui.discover.search;

import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.third.height.HeightPickCallback;

class HeightPickListener implements HeightPickCallback {
    final DiscoverSearchAct activity;

    HeightPickListener(DiscoverSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onHeightSelected(String... args) {
        String min_year = args[0];
        String max_year = args[1];
        // An empty maximum means only one height was picked, so the text shows just that value
        // instead of "min-max".
        if ("".equals(max_year)) {
            activity.heightText.setText(min_year + "");
        } else {
            activity.heightText.setText(min_year + "-" + max_year + "");
        }
        activity.condition.setMinHeight(NumberUtils.parseInt(min_year));
        activity.condition.setMaxHeight(NumberUtils.parseInt(max_year));
    }
}
