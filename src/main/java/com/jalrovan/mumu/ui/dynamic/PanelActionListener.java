package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

/**
 * A tap on the dynamic's comment count: the comment keyboard comes up.
 */
class PanelActionListener implements View.OnClickListener {
    private final DynamicDetailActivity activity;

    PanelActionListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyboard();
    }
}
