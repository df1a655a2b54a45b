/*
 * Task that MyWoorActivity.onRefresh schedules with a 500 delay to reload the pursuer list from
 * page 1 through loadFirstPage.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import com.jalrovan.mumu.share.TaskCallback;

class DelayedRefreshRunnable implements TaskCallback {
    final MyWoorActivity activity;

    DelayedRefreshRunnable(MyWoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.loadFirstPage();
    }
}
