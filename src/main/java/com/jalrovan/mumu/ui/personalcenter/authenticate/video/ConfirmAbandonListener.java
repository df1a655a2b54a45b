/*
 * Second button of the abandon confirmation: it closes the dialog first, then calls
 * submitAuthentication, which shows a loading dialog and sends the request handled by
 * AbandonResultCallback.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class ConfirmAbandonListener implements View.OnClickListener {

    final AbandonClickListener owner;

    ConfirmAbandonListener(AbandonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
        owner.activity.submitAuthentication();
    }
}
