/*
 * First button of the abandon confirmation: it closes the dialog and sends nothing, so the
 * authentication stays as it was.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class ThinkAgainListener implements View.OnClickListener {

    final AbandonClickListener owner;

    ThinkAgainListener(AbandonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
    }
}
