/*
 * Button handler for the success dialog of AbandonResultCallback: it closes the dialog and then
 * finishes VideoAuthenticateAct.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class GotItListener implements View.OnClickListener {

    final AbandonResultCallback owner;

    GotItListener(AbandonResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
        owner.activity.finish();
    }
}
