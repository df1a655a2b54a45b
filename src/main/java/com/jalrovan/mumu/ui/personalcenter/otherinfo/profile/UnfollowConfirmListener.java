/*
 * Confirm button of the end-pursuit dialog: closes that dialog first, then shows a progress dialog
 * and sends the removal request for the panel's user, whose result goes to UnfollowResultCallback.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class UnfollowConfirmListener implements View.OnClickListener {
    final FollowPanel panel;

    UnfollowConfirmListener(FollowPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
        LoadingDialog.show(panel.context, "正在解除追求关系...");
        ModuleHub.getCenterModule().removeGoddess(new UnfollowResultCallback(this), panel.user.getuId());
    }
}
