/*
 * Dismisses the authenticate dialog first, then forwards the same click to the dialog's own
 * listener if one is set, so a null listener only closes the dialog.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

class AuthenticateButtonListener implements View.OnClickListener {

    final AuthenticateDialog dialog;

    AuthenticateButtonListener(AuthenticateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onClick(view);
        }
    }
}
