/*
 * Calls MyInfoActivity.refreshPanels when run, so the panel refresh can be handed to anything that
 * accepts a Runnable.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

/**
 * Refreshes the activity's info panels.
 */
class InfoRefreshRunnable implements Runnable {

    final MyInfoActivity activity;

    InfoRefreshRunnable(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshPanels();
    }
}
