/*
 * Takes the option picked on the education row's wheel, shows its label in the education text and
 * stores its code as the condition's income.
 */
package com.jalrovan.mumu.ui.discover.search;

import com.jalrovan.mumu.ui.utils.ResultCallback;

class EducationPickListener implements ResultCallback {
    final DiscoverSearchAct activity;

    EducationPickListener(DiscoverSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String desc) {
        activity.educationText.setText(desc);
        activity.condition.setIncome(code);
    }
}
