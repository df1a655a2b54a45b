/*
 * Turns countdown messages into button text for UserFindPwdAct: a positive what shows the seconds
 * left, while zero or below restores the send label and re-enables the button.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Handler;
import android.os.Message;

class UserFindPwdHandler extends Handler {
    final UserFindPwdAct activity;

    UserFindPwdHandler(UserFindPwdAct act) {
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what > 0) this.activity.sendCodeButton.setText(msg.what + "秒后重发");
        else {
            this.activity.sendCodeButton.setText("发送验证码");
            this.activity.sendCodeButton.setEnabled(true);
        }
    }
}
