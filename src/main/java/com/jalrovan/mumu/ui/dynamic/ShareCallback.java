package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

/**
 * The share of a new dynamic: only a failure is told.
 */
class ShareCallback implements ResultListener {
    private final PublishDynamicActivity activity;

    ShareCallback(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (!response.isSuccess()) ToastUtils.showText(response.getMessage());
    }
}
