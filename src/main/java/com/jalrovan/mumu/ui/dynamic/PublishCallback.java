package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.dynamic.DynamicItem;

/**
 * The publish reply: published, or pictures refused to be dealt with first.
 */
class PublishCallback implements ResultListener {
    private final PublishDynamicActivity activity;

    PublishCallback(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            activity.checkAndPublish((DynamicItem) response.getData());
        } else {
            LoadingDialog.dismiss();
            ToastUtils.showText(response.getMessage());
        }
    }
}
