/*
 * Closes the failure dialog of UploadResultCallback; the chosen photo stays set, so the button can
 * try the upload again.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class UploadErrorListener implements View.OnClickListener {

    final UploadResultCallback owner;

    UploadErrorListener(UploadResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
    }
}
