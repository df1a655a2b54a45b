package com.jalrovan.mumu.ui.chat.other;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.UploadResult;

import java.util.List;

/**
 * One photo uploaded: its address is kept and the next one goes; a failed upload stops the
 * sending.
 */
class PhotoUploadCallback implements ResultListener {
    final PhotoFeedback owner;
    private final List imagePaths;
    private final List photos;
    private final int index;

    PhotoUploadCallback(FeedbackProblemsAct owner, List photos, int index) {
        this(owner, owner.imagePaths, photos, index);
    }

    PhotoUploadCallback(PhotoFeedback owner, List imagePaths, List photos, int index) {
        this.owner = owner;
        this.imagePaths = imagePaths;
        this.photos = photos;
        this.index = index;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            imagePaths.add(((UploadResult) response.getData()).getHttpPath());
            owner.uploadImage(index + 1, photos);
        } else {
            LoadingDialog.dismiss();
            ToastUtils.showText("图片上传失败");
        }
    }
}
