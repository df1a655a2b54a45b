/*
 * Delayed task scheduled by NewPublishResponseListener after a successful publish; it dismisses
 * the loading dialog, then closes the activity reached through its owner.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class NewPublishDelayCallback implements TaskCallback {
    final NewPublishResponseListener owner;

    @Override
    public void execute() {
        LoadingDialog.dismiss();
        owner.activity.closeActivity();
    }

    NewPublishDelayCallback(NewPublishResponseListener owner) {
        this.owner = owner;
    }
}
