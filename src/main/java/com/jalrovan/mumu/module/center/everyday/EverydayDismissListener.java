/*
 * Clears the dialog's static showing flag on dismiss, so showEveryday can open a new dialog.
 */
package com.jalrovan.mumu.module.center.everyday;

import android.content.DialogInterface;

class EverydayDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        ShowEverydayDialog.showing = false;
    }
}
