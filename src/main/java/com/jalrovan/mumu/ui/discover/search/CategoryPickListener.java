/*
 * Receives the gender choice from the wheel picker, shows its label on the search screen and
 * stores its code as the condition's sex.
 */
package com.jalrovan.mumu.ui.discover.search;

import com.jalrovan.mumu.ui.utils.ResultCallback;

class CategoryPickListener implements ResultCallback {
    final DiscoverSearchAct activity;

    CategoryPickListener(DiscoverSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String desc) {
        activity.categoryText.setText(desc);
        activity.condition.setSex(code);
    }
}
