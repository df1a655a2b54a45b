package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

/**
 * A tap on the puzzle at the top: the comment keyboard comes up.
 */
class FriendPanelClickListener implements View.OnClickListener {
    private final DynamicDetailActivity activity;

    FriendPanelClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyboard();
    }
}
