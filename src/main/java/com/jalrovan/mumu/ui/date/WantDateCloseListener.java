package com.jalrovan.mumu.ui.date;

import android.view.View;

/**
 * The close icon.
 */
class WantDateCloseListener implements View.OnClickListener {
    private final WantDateDialog dialog;

    WantDateCloseListener(WantDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
