/*
 * Shows the remaining character count in a TextView: message code 4385 resets the count to the
 * limit, and for any other message its what value is shown as the count.
 */
package com.jalrovan.mumu.ui.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

class CountHandler extends Handler {
    private final TextView countView;
    private final int canInputLimit;

    CountHandler(TextView countView, int canInputLimit) {
        this.countView = countView;
        this.canInputLimit = canInputLimit;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 4385) {
            this.countView.setText("" + this.canInputLimit);
        } else {
            this.countView.setText("" + msg.what);
        }
    }
}
