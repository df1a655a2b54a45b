package com.jalrovan.mumu.ui.date;

import android.view.View;

/**
 * 有意向见面 / 取消见面: the answer goes to the dialog's listener, and the dialog closes.
 */
class WantDateConfirmListener implements View.OnClickListener {
    private final WantDateDialog dialog;

    WantDateConfirmListener(WantDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) dialog.listener.onWantDate(dialog.userId, dialog.wantsToMeet());
        dialog.dismiss();
    }
}
