package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.share.TaskCallback;

/**
 * After 发布成功 has shown a moment, the publish screen closes.
 */
class DelayedCallback implements TaskCallback {
    private final PublishDynamicActivity activity;

    DelayedCallback(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.closePage();
    }
}
