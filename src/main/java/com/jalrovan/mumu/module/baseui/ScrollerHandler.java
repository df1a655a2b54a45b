package com.jalrovan.mumu.module.baseui;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws the picker on the UI thread when its scroll tasks post message 1.
 */
class ScrollerHandler extends Handler {
    final CommonScrollerPicker picker;

    ScrollerHandler(CommonScrollerPicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) picker.invalidate();
    }
}
