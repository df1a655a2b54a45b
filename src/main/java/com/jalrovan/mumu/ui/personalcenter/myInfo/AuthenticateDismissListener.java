/*
 * Sets the static AuthenticateDialog.isShowing flag back to false whenever an attached dialog is
 * dismissed.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.content.DialogInterface;

class AuthenticateDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        AuthenticateDialog.isShowing = false;
    }
}
