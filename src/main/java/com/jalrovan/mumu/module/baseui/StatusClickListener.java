/*
 * Runs the given ClickAction on every click; neither the clicked view nor the stored list view is
 * consulted.
 */
package com.jalrovan.mumu.module.baseui;

import android.view.View;

class StatusClickListener implements View.OnClickListener {

    final CustomStatusListView listView;
    private final ClickAction action;

    StatusClickListener(CustomStatusListView listView, ClickAction action) {
        this.listView = listView;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.onAction();
    }
}
