/*
 * Handles the goddess request result without reading its payload; success hides the loading dialog
 * after a delay of 300 and passes a NoGoddessOpenAction as the follow-up task.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * 获取我的女神请求结果回调.
 */
class NoGoddessResultCallback implements ResultListener {
    private final Context context;

    NoGoddessResultCallback(Context context) {
        this.context = context;
    }

    // 中转activity - 跳转activity.
    @Override
    public void onResult(Response response) {
        // On failure the loading dialog is hidden and the error is shown.
        if (response.isSuccess()) {
            LoadingDialog.hideDelayed(300, new NoGoddessOpenAction(this, context));
        } else {
            LoadingDialog.hideDelayed(300);
            // Shows the server message, or InputValidator's network error text in its place.
            ToastUtils.showText(InputValidator.textOrNetworkError(response.getMessage()));
        }
    }
}
