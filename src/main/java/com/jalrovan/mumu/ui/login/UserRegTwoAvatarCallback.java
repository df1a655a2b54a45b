/*
 * Handles the bitmap load for an uploaded avatar. On success it enables nextButton, records the
 * URL as avatarPath, which the next listener requires, and shows the bitmap, plus the mark when
 * avatarSelected is set. On failure it only toasts. Either way, the loading dialog from the upload
 * closes 50 ms later.
 */
package com.jalrovan.mumu.ui.login;

import android.graphics.Bitmap;
import android.view.View;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class UserRegTwoAvatarCallback implements ResultListener {
    final UserRegTwo activity;
    private final String path;

    UserRegTwoAvatarCallback(UserRegTwo r, String s) {
        this.activity = r;
        this.path = s;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            activity.nextButton.setEnabled(true);
            activity.avatarPath = this.path;
            Bitmap b = (Bitmap) response.getBitmap();
            activity.avatarView.setImageBitmap(b);
            if (activity.avatarSelected) {
                activity.avatarMark.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showText("设置头像失败");
        }
        LoadingDialog.dismissDelayed(50);
    }

}
