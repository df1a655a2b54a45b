/*
 * Submit-button handler for the feedback screen. Empty input shows a tip; otherwise a loading
 * dialog opens and the text goes to the account module, with the activity as the result listener.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.text.TextUtils;
import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class FeedbackSubmitListener implements View.OnClickListener {
    final UsersSuggestAct activity;

    FeedbackSubmitListener(UsersSuggestAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String description = activity.feedbackInput.getText().toString();
        // isEmpty is true for null or zero length, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(description)) {
            activity.statusTip.setTipText("请填写您的宝贵建议");
            activity.statusTip.showTip();
        } else {
            LoadingDialog.show(activity, "正在提交");
            ModuleHub.getAccountModule().submitFeedback(description, activity);
        }
    }
}
