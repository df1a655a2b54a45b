package com.jalrovan.mumu.module.baseui;

import android.widget.AbsListView;

/**
 * A scroll listener that ExListView also tells when its header or footer moves.
 */
public interface ScrollCallback extends AbsListView.OnScrollListener {
    void notifyScroll(ExListView listView);
}
