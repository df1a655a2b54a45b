/*
 * Height picker callback that writes the chosen range into the publish activity's request map and
 * shows it in heightText; heights[0] is the minimum and heights[1] is either a maximum or the "不限"
 * label.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.third.height.HeightPickCallback;

class HeightPickedListener implements HeightPickCallback {
    final PublishMessageActivity activity;

    @Override
    public void onHeightSelected(String... heights) {
        activity.requestParams.put("min_height", Integer.valueOf(heights[0]));
        // For "不限", max_height is stored as null and the label reads, for example, "160以上" for the
        // pick 160 and 不限; for 160 and 180 it reads "160-180cm".
        activity.requestParams.put("max_height", heights[1].equals("不限") ? null : Integer.valueOf(heights[1]));
        if (heights[1].equals("不限")) {
            activity.heightText.setText(String.valueOf(heights[0]) + "以上");
        } else {
            activity.heightText.setText(String.valueOf(heights[0]) + "-" + heights[1] + "cm");
        }
    }

    HeightPickedListener(PublishMessageActivity activity) {
        this.activity = activity;
    }
}
