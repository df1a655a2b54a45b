package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Handler;
import android.os.Message;

/**
 * The seconds left until the bound phone may be sent a new code (message.what).
 */
class CountdownHandler extends Handler {
    final PhoneUpdateAct owner;

    CountdownHandler(PhoneUpdateAct owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what > 0) {
            owner.sendCodeView.setText(message.what + "秒后重发");
        } else {
            owner.sendCodeView.setText("重新发送");
            owner.setSendCodeEnabled(true);
        }
    }
}
