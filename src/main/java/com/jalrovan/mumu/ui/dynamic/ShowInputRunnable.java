package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.share.TaskCallback;

/**
 * Brings the comment keyboard up once the detail is laid out.
 */
class ShowInputRunnable implements TaskCallback {
    private final DynamicDetailActivity activity;

    ShowInputRunnable(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.showKeyboard();
    }
}
