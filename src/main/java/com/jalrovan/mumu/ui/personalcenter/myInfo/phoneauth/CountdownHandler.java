/*
 * Turns countdown messages into the code screen's resend label. A positive what is shown as the
 * seconds left. Zero or below restores the resend prompt and enables the label again.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final PhoneAuthCodeActivity activity;

    CountdownHandler(PhoneAuthCodeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what > 0)
            activity.resendText.setText(message.what + "秒后可重新发送验证码");
        else {
            activity.resendText.setText("没收到?点击重新发送验证码");
            activity.setResendEnabled(true);
        }
    }
}
