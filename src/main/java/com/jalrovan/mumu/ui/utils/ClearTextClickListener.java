/*
 * Click handler that empties the edit text and posts message code 4385, which the CountHandler
 * built in TextLimitUtils treats as a reset of the counter to the full limit.
 */
package com.jalrovan.mumu.ui.utils;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

class ClearTextClickListener implements View.OnClickListener {
    private final EditText editText;
    private final Handler ha;

    ClearTextClickListener(EditText editText, Handler ha) {
        this.editText = editText;
        this.ha = ha;
    }

    @Override
    public void onClick(View v) {
        this.editText.setText("");
        this.ha.sendEmptyMessage(4385);
    }
}
