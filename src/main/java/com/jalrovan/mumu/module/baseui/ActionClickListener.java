package com.jalrovan.mumu.module.baseui;

import android.view.View;

/**
 * Runs the status view's message action when its button is tapped.
 */
class ActionClickListener implements View.OnClickListener {
    final CustomStatusListView listView;
    private final ClickAction action;

    ActionClickListener(CustomStatusListView listView, ClickAction action) {
        this.listView = listView;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.onAction();
    }
}
