/*
 * Saves the current search condition, returns it to the caller as the "condition" extra with
 * RESULT_OK, and closes the search screen.
 */
package com.jalrovan.mumu.ui.discover.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DiscoverSearchAct activity;

    ConfirmClickListener(DiscoverSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no condition, saving is skipped and the result carries a null extra.
        if (activity.condition != null)
            activity.condition.saveCondition(activity.condition);
        Intent intent = new Intent();
        intent.putExtra("condition", activity.condition);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.closeActivity();
    }
}
