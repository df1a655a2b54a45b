/*
 * Left button of the revoke dialog: closes the dialog through DialogHelper.dismiss and changes
 * nothing else, so certification stays as it was.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class CancelDialogListener implements View.OnClickListener {
    final IDAuthenticateAct owner;

    CancelDialogListener(IDAuthenticateAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
