package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.UploadResult;

/**
 * The uploaded avatar's address is kept for the sign-up and the picture shown.
 */
class AvatarUploadListener implements ResultListener {
    private final UserCompleteAct activity;

    AvatarUploadListener(UserCompleteAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response result) {
        LoadingDialog.dismiss();
        if (result.isSuccess()) {
            activity.avatarUrl = ((UploadResult) result.getData()).getHttpPath();
            ModuleHub.getLoginMgr().loadAvatar(activity.avatarPick, activity.avatarUrl);
        } else {
            ToastUtils.showText("头像上传失败");
        }
    }
}
