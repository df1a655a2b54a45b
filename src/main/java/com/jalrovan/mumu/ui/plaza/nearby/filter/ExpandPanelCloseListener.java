package com.jalrovan.mumu.ui.plaza.nearby.filter;

import android.view.View;

/**
 * A tap on the panel outside its content closes it, as a tap on the open tab does.
 */
class ExpandPanelCloseListener implements View.OnClickListener {
    private final ExpandTabView tabView;

    ExpandPanelCloseListener(ExpandTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        tabView.reset();
    }
}
