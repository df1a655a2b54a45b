/*
 * Takes the choice from the income row's wheel, shows its label in the income text and stores its
 * code as the condition's star value.
 */
package com.jalrovan.mumu.ui.discover.search;

import com.jalrovan.mumu.ui.utils.ResultCallback;

class IncomePickListener implements ResultCallback {
    final DiscoverSearchAct activity;

    IncomePickListener(DiscoverSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String desc) {
        activity.incomeText.setText(desc);
        activity.condition.setStar(code);
    }
}
