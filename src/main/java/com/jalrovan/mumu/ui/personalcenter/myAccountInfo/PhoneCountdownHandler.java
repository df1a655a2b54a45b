/*
 * Turns countdown ticks into button text on the thread whose looper created the handler. A tick of
 * 45 shows "45秒后重发"; a tick of 0 restores the send label and re-enables the button.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Handler;
import android.os.Message;

class PhoneCountdownHandler extends Handler {
    final UsersBindPhone owner;

    PhoneCountdownHandler(UsersBindPhone usersBindPhone) {
        this.owner = usersBindPhone;
    }

    @Override
    public final void handleMessage(Message message) {
        int timeLeft = message.what;
        if (timeLeft > 0) {
            owner.sendCodeButton.setText(new StringBuilder(String.valueOf(timeLeft)).append("秒后重发").toString());
        } else {
            owner.sendCodeButton.setText("发送验证码");
            owner.sendCodeButton.setEnabled(true);
        }
    }
}
