/*
 * Toolbar send handler for the publish screen. Empty text shows a toast and stops; otherwise it
 * clears focus, hides the keyboard and reveals the animated lifetime overlay, with no privilege
 * check.
 */
package com.jalrovan.mumu.ui.discover;

import android.text.TextUtils;
import android.view.View;

import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.ui.utils.KeyboardUtils;

class PublishSendClickListener implements View.OnClickListener {
    final PublishMessageActivity activity;

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.messageInput.getText())) {
            ToastUtils.showText("消息不能为空");
            return;
        }

        activity.messageInput.clearFocus();
        KeyboardUtils.hideKeyboard(activity.messageInput);
        activity.animateEntrance(true);
    }

    PublishSendClickListener(PublishMessageActivity activity) {
        this.activity = activity;
    }
}
