package com.jalrovan.mumu.module.baseui;

import android.view.View;

/**
 * A tap on the list's footer loads the next page.
 */
class FooterClickListener implements View.OnClickListener {
    final ExListView listView;

    FooterClickListener(ExListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}
