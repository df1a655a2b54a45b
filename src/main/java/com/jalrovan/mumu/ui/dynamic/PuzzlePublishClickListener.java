package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.UploadResult;

/**
 * 发布 of a puzzle: its picture is uploaded, then the puzzle (3 x 3) is sent.
 */
class PuzzlePublishClickListener implements View.OnClickListener, ResultListener {
    private final PublishDynamicActivity activity;

    PuzzlePublishClickListener(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.puzzlePanel.getImagePath() == null) {
            ToastUtils.showText("请选择拼图图片");
            return;
        }
        LoadingDialog.show(activity, "正在上传图片");
        DataManager.getUploader().uploadPublicFile(ResourceType.photo.toString(), activity.puzzlePanel.getImagePath(), null, this);
    }

    @Override
    public void onResult(Response response) {
        if (!response.isSuccess()) {
            LoadingDialog.dismiss();
            ToastUtils.showText("图片上传失败");
            return;
        }
        LoadingDialog.show(activity, "发布中");
        DataManager.getDynamicManager().publishPuzzle(new PublishCallback(activity),
                ((UploadResult) response.getData()).getHttpPath(), activity.puzzlePanel.getContent(), 3);
    }
}
