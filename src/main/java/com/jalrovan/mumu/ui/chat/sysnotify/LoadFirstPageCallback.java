/*
 * Deferred refresh task: SystemNotifyAct.onRefresh schedules it through DelayUtil, and execute
 * simply reruns the activity's loadFirstPage.
 */
package com.jalrovan.mumu.ui.chat.sysnotify;

import com.jalrovan.mumu.share.TaskCallback;

class LoadFirstPageCallback implements TaskCallback {
    final SystemNotifyAct activity;

    LoadFirstPageCallback(SystemNotifyAct activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {

        activity.loadFirstPage();

    }
}
