/*
 * Picker callback that stores the chosen gender index under "gender" in the options activity's
 * filter map, storing null for index 0, and shows the picked label.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.ui.utils.ResultCallback;

class GenderPickListener implements ResultCallback {
    final MessageOptionsActivity activity;

    @Override
    public void onResult(int index, String selectedText) {
        activity.filterParams.put("gender", index == 0 ? null : index);
        activity.genderValue.setText(selectedText);
    }

    GenderPickListener(MessageOptionsActivity activity) {
        this.activity = activity;
    }
}
