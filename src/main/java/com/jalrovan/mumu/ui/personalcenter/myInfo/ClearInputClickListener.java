/*
 * Empties the thought-of-love input and sends message 4385 to the given handler, the value that
 * CountDisplayHandler reads as a reset to the full count.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

/**
 * Clicking the clear button resets input and notifies the handler.
 */
class ClearInputClickListener implements View.OnClickListener {

    final MyThoughtOfLoveActivity activity;

    private final EditText input;
    private final Handler handler;

    ClearInputClickListener(MyThoughtOfLoveActivity activity, EditText input, Handler handler) {
        this.activity = activity;
        this.input = input;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        input.setText("");
        // This value must stay equal to the one checked in CountDisplayHandler.handleMessage.
        handler.sendEmptyMessage(4385);
    }
}
