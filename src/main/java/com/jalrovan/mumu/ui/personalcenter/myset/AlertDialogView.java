/*
 * Subclass of DialogHelper that keeps a reference to the LoginDialogs instance that created it.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class AlertDialogView extends DialogHelper {
    final LoginDialogs dialogs;

    public AlertDialogView(LoginDialogs dialogs, Context context) {
        super(context);
        this.dialogs = dialogs;
    }
}
