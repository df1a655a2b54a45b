package com.jalrovan.mumu.ui.plaza.nearby;

/**
 * Stops the list's pull indicators.
 */
class StopRefreshTask implements Runnable {
    private final NearbyActivity activity;

    StopRefreshTask(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exListView.stopRefresh();
        activity.exListView.stopLoadMore();
    }
}
