package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Handler;
import android.os.Message;

/**
 * The seconds left until a new code may be asked for (message.what), from CountdownThread.
 */
class PhoneBindHandler extends Handler {
    final PhoneBindAct owner;

    PhoneBindHandler(PhoneBindAct owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what > 0) {
            owner.getCodeButton.setText(message.what + "秒后重发");
        } else {
            owner.getCodeButton.setText("获取验证码");
            owner.getCodeButton.setEnabled(true);
        }
    }
}
