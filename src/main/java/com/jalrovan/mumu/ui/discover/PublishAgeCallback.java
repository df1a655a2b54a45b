/*
 * Receives the two strings chosen in the age picker for a new message and stores them as min_age
 * and max_age in the publish activity's requestParams, showing the range in its label.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.third.age.AgePickCallback;

class PublishAgeCallback implements AgePickCallback {
    final PublishMessageActivity activity;

    PublishAgeCallback(PublishMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgeSelected(String... arg0) {
        activity.requestParams.put("min_age", Integer.valueOf(arg0[0]));
        // An upper value of "不限" stores null and the label reads like "20以上"; otherwise it reads
        // like "20-30岁". Non-numeric text throws NumberFormatException.
        activity.requestParams.put("max_age", !arg0[1].equals("不限") ? Integer.valueOf(arg0[1]) : null);
        if (arg0[1].equals("不限"))
            activity.ageText.setText(arg0[0] + "以上");
        else
            activity.ageText.setText(arg0[0] + "-" + arg0[1] + "岁");
    }
}
