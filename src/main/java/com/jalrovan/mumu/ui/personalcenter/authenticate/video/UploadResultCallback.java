/*
 * Handles the reply to the first step, uploading the chosen photo: success moves on to
 * uploadAllImages, and failure closes the loading dialog and shows the server message or a
 * fallback.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class UploadResultCallback implements ResultListener {

    final VideoImageAct activity;

    UploadResultCallback(VideoImageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            // The loading dialog stays open here because the submit step runs under it;
            // UploadSubmitCallback or uploadAllImages closes it.
            activity.uploadAllImages();
        } else {
            // Dismissal is skipped once the activity is finishing.
            if (!activity.isFinishCalled()) {
                LoadingDialog.dismiss();
            }
            String statusMsg = response.getMessage();
            if (TextUtils.isEmpty(statusMsg)) {
                statusMsg = "图片上传失败！！！";
            }
            DialogHelper.showDialog(activity, 0.3).setMessage(statusMsg).setFirstButton("确认", new UploadErrorListener(this));
        }
    }
}
