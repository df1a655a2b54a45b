/*
 * Second step of an avatar change, run when the profile update replies: the loading dialog is
 * closed in both branches. Success stores the uploaded URI as the current user's icon and shows it
 * in the panel's avatar view, and failure shows a toast.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class AvatarProfileCallback implements ResultListener {
    final AvatarUploadCallback outer;
    /**
     * HTTP path returned by the upload step.
     */
    private final String uri;

    AvatarProfileCallback(AvatarUploadCallback outer, String str) {
        this.outer = outer;
        this.uri = str;
    }

    @Override
    public void onResult(Response netResult) {
        if (netResult.isSuccess()) {
            LoadingDialog.dismiss();
            ToastUtils.showText("设置成功");
            ModuleHub.getCenterModule().getCurrentUser().setIcon(this.uri);
            ModuleHub.getCenterModule().loadImage(this.outer.outer.avatarView, this.uri, 500);
        } else {
            LoadingDialog.dismiss();
            ToastUtils.showText("设置失败");
        }
    }
}
