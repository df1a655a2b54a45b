/*
 * Receives the two strings chosen in the age picker, stores them as min_age and max_age in the
 * options activity's filterParams, and shows the range in its age label.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.third.age.AgePickCallback;

class AgeRangeCallback implements AgePickCallback {
    final MessageOptionsActivity activity;

    AgeRangeCallback(MessageOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgeSelected(String... arg0) {
        activity.filterParams.put("min_age", Integer.valueOf(arg0[0]));
        // An upper value of "不限" stores null as max_age and the label reads like "18以上"; otherwise
        // it reads like "18-30岁". A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        activity.filterParams.put("max_age", !arg0[1].equals("不限") ? Integer.valueOf(arg0[1]) : null);

        if (arg0[1].equals("不限"))
            activity.ageValue.setText(arg0[0] + "以上");
        else
            activity.ageValue.setText(arg0[0] + "-" + arg0[1] + "岁");
    }
}
