package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.ui.utils.ResultCallback;
import com.jalrovan.mumu.ui.utils.StringUtils;

class DistancePickedListener implements ResultCallback {
    final PublishMessageActivity activity;

    @Override
    public void onResult(int index, String selectedText) {
        // Digits are kept by stripping the Chinese characters from the label. This parse runs
        // only when the index is not 0.
        Integer distance = index == 0 ? null : Integer.valueOf(StringUtils.removeChineseChars(selectedText));
        // Index 0 is "不限" and clears the filter. The label always gains "以内".
        activity.requestParams.put("distance", distance);
        activity.distanceText.setText(String.valueOf(selectedText) + "以内");
    }

    DistancePickedListener(PublishMessageActivity activity) {
        this.activity = activity;
    }
}
