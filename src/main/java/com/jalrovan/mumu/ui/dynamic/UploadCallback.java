package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.UploadResult;

import java.util.List;

/**
 * The i-th picture uploaded: its address is kept (with the file it came from) and the next one
 * goes up.
 */
class UploadCallback implements ResultListener {
    private final PublishDynamicActivity activity;
    private final List paths;
    private final int index;

    UploadCallback(PublishDynamicActivity activity, List paths, int index) {
        this.activity = activity;
        this.paths = paths;
        this.index = index;
    }

    @Override
    public void onResult(Response response) {
        if (!response.isSuccess()) {
            LoadingDialog.dismiss();
            ToastUtils.showText("图片上传失败");
            return;
        }
        String url = ((UploadResult) response.getData()).getHttpPath();
        activity.selectedPhotos.add(url);
        activity.photoPathMap.put(url, paths.get(index));
        activity.uploadPhoto(index + 1, paths);
    }
}
