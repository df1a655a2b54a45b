/*
 * Writes a number into a text view for each message. Message 4385 shows the full count given at
 * construction, and any other what value is shown as it is.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Shows the remaining character count; message 4385 resets it to the full count.
 */
class CountDisplayHandler extends Handler {

    private final TextView textView;
    private final int count;

    final MyThoughtOfLoveActivity activity;

    CountDisplayHandler(MyThoughtOfLoveActivity activity, TextView textView, int count) {
        this.activity = activity;
        this.textView = textView;
        this.count = count;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 4385) {
            textView.setText("" + this.count);
        } else {
            // A remaining count sent as what, such as 18, appears as the text 18.
            textView.setText("" + msg.what);
        }
    }
}
