package com.jalrovan.mumu.ui.date;

import android.view.View;

/**
 * The title's button: whether I want to meet the inviter.
 */
class NotifyRightClickListener implements View.OnClickListener {
    private final NotifyMapActivity activity;

    NotifyRightClickListener(NotifyMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new WantDateDialog(activity.targetUid, 0).showPanel(activity);
    }
}
