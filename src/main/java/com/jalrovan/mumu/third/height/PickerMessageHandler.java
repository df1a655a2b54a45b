package com.jalrovan.mumu.third.height;

import android.os.Handler;
import android.os.Message;

/**
 * After each settled selection (message 1) tells the picker's state listener whether the pair of
 * heights can be confirmed.
 */
class PickerMessageHandler extends Handler {
    final HeightPicker picker;

    PickerMessageHandler(HeightPicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && picker.listener != null) {
            picker.listener.onStateChanged(!picker.isSelectionInvalid());
        }
    }
}
