package com.jalrovan.mumu.ui.discover;

import android.view.View;

/**
 * A tap on the marking tip closes it.
 */
class BiaoJiClickListener implements View.OnClickListener {
    private final BiaoJiDialog dialog;

    BiaoJiClickListener(BiaoJiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
