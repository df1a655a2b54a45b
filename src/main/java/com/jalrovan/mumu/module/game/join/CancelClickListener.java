/*
 * Cancel button handler for the global invite dialog; it only closes the dialog, and no request is
 * sent.
 */
package com.jalrovan.mumu.module.game.join;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class CancelClickListener implements View.OnClickListener {
    final PlaneGameManager manager;

    CancelClickListener(PlaneGameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
