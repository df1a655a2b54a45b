/*
 * Send handler for the new-publish screen. Empty content shows a toast and stops. Otherwise a
 * privilege check decides whether focus is dropped, the keyboard hidden and the animated overlay
 * shown.
 */
package com.jalrovan.mumu.ui.discover;

import android.text.TextUtils;
import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.ui.utils.KeyboardUtils;

class NewPublishSendClickListener implements View.OnClickListener {
    final NewPublishMessageActivity activity;

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.contentInput.getText())) {
            ToastUtils.showText("消息不能为空");
            return;
        }

        // When the pri_nearmsg check returns false, the input keeps its focus and no overlay
        // appears.
        if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_nearmsg, null)) {
            activity.contentInput.clearFocus();
            KeyboardUtils.hideKeyboard(activity.contentInput);
            activity.showWithAnimation(true);
        }
    }

    NewPublishSendClickListener(NewPublishMessageActivity activity) {
        this.activity = activity;
    }
}
