/*
 * Handles the avatar upload reply. On success it stores the HTTP path as avatarUrl and loads that
 * URL as a preview, leaving the loading dialog open for the preview callback to close. On failure
 * it toasts and closes the dialog here.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.UploadResult;

class UserRegTwoUploadCallback implements ResultListener {
    final UserRegTwo activity;

    UserRegTwoUploadCallback(UserRegTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            UploadResult ra = (UploadResult) response.getData();
            activity.avatarUrl = ra.getHttpPath();
            activity.loadAvatar(activity.avatarUrl);
        } else {
            ToastUtils.showText("上传失败");
            LoadingDialog.dismiss();
        }
    }
}
