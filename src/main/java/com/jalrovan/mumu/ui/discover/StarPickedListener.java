/*
 * Star picker callback that stores the chosen index under "star", null for index 0, and shows the
 * picked label in the publish form.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.ui.utils.ResultCallback;

class StarPickedListener implements ResultCallback {
    final PublishMessageActivity activity;

    @Override
    public void onResult(int index, String selectedText) {
        activity.requestParams.put("star", index == 0 ? null : index);
        activity.starText.setText(selectedText);
    }

    StarPickedListener(PublishMessageActivity activity) {
        this.activity = activity;
    }
}
