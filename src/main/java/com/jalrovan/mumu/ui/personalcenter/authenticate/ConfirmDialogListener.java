/*
 * Right button of the revoke dialog: closes it, then starts abandoning certification.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class ConfirmDialogListener implements View.OnClickListener {
    final IDAuthenticateAct owner;

    ConfirmDialogListener(IDAuthenticateAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Dismisses before abandonCertify, because that call shows its own loading dialog.
        DialogHelper.dismiss();
        owner.abandonCertify();
    }
}
