/*
 * Receives the two strings chosen in the height picker, stores them as min_height and max_height
 * in the options activity's filterParams, and shows the range in its height label.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.third.height.HeightPickCallback;

class HeightRangeCallback implements HeightPickCallback {
    final MessageOptionsActivity activity;

    HeightRangeCallback(MessageOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeightSelected(String... arg0) {
        activity.filterParams.put("min_height", Integer.valueOf(arg0[0]));
        // An upper value of "不限" stores null as max_height and the label reads like "160以上";
        // otherwise it reads like "160-175cm". A non-numeric value throws NumberFormatException.
        activity.filterParams.put("max_height", !arg0[1].equals("不限") ? Integer.valueOf(arg0[1]) : null);

        if (arg0[1].equals("不限"))
            activity.heightValue.setText(arg0[0] + "以上");
        else
            activity.heightValue.setText(arg0[0] + "-" + arg0[1] + "cm");
    }
}
