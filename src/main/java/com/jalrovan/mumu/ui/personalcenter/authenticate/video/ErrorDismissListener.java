/*
 * Button handler for the failure dialog of AbandonResultCallback; it only closes the dialog and
 * leaves the activity and its abandon button in place.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class ErrorDismissListener implements View.OnClickListener {

    final AbandonResultCallback owner;

    ErrorDismissListener(AbandonResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
    }
}
