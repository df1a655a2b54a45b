/*
 * Closes the error dialog shown when uploadAllImages sends no request; the activity stays open
 * with the chosen photo, so the button can upload again.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class RetryDismissListener implements View.OnClickListener {

    final VideoImageAct activity;

    RetryDismissListener(VideoImageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
    }
}
