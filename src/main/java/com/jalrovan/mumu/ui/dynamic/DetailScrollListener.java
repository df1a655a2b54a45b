package com.jalrovan.mumu.ui.dynamic;

import android.view.View;
import android.widget.AbsListView;

/**
 * The list, made hidden for a shared dynamic, shows once it has items to scroll.
 */
class DetailScrollListener implements AbsListView.OnScrollListener {
    private final DynamicDetailActivity activity;

    DetailScrollListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && activity.listView.getVisibility() != View.VISIBLE) {
            activity.listView.setVisibility(View.VISIBLE);
        }
    }
}
