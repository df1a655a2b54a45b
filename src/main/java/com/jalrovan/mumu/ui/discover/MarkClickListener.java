package com.jalrovan.mumu.ui.discover;

import android.view.View;

/**
 * A tap on the marking tip closes it.
 */
class MarkClickListener implements View.OnClickListener {
    private final MarkDialog dialog;

    MarkClickListener(MarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
