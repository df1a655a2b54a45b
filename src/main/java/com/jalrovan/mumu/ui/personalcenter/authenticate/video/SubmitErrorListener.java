/*
 * Closes the failure dialog of UploadSubmitCallback and nothing more; imagePath and uploadResults
 * in VideoImageAct stay as they were.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class SubmitErrorListener implements View.OnClickListener {

    final UploadSubmitCallback owner;

    SubmitErrorListener(UploadSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
    }
}
