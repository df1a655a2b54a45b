package com.jalrovan.mumu.module.baseui;

/**
 * Told by ExListView when the user pulls down to refresh or up to load the next page.
 */
public interface PullRefreshListener {
    void onRefresh();

    void onLoadMore();
}
