package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.share.TaskCallback;

/**
 * After 发布成功 has shown a moment, the publish screen closes.
 */
class DelayedPuzzleCallback implements TaskCallback {
    private final PublishDynamicActivity activity;

    DelayedPuzzleCallback(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.closePage();
    }
}
