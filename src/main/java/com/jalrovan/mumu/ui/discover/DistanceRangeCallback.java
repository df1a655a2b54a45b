/*
 * Stores the chosen distance as "range" in the options activity's filterParams and shows the
 * chosen item in the distance label.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.ui.utils.ResultCallback;
import com.jalrovan.mumu.ui.utils.StringUtils;

class DistanceRangeCallback implements ResultCallback {
    final MessageOptionsActivity activity;

    DistanceRangeCallback(MessageOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String item) {
        // Index 0 stores null. Any other item must still parse as an integer after
        // StringUtils.removeChineseChars, or valueOf throws.
        Integer range = index == 0 ? null : Integer.valueOf(StringUtils.removeChineseChars(item));
        activity.filterParams.put("range", range);
        activity.distanceValue.setText(item + "以内");
    }
}
