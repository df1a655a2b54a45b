package com.jalrovan.mumu.third.age;

import android.os.Handler;
import android.os.Message;

/**
 * After each settled selection (message 1) tells the picker's state listener whether the pair of
 * ages can be confirmed.
 */
class AgeHandler extends Handler {
    final AgePicker picker;

    AgeHandler(AgePicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && picker.listener != null) {
            picker.listener.onStateChanged(!picker.hasInvalidSelection());
        }
    }
}
