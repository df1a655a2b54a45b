/*
 * Closes the feedback screen; LoadingDialog runs it after a successful submission and a short
 * delay.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import com.jalrovan.mumu.share.TaskCallback;

class FeedbackDoneCallback implements TaskCallback {
    final UsersSuggestAct activity;

    FeedbackDoneCallback(UsersSuggestAct activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.closeActivity();
    }
}
