/*
 * Receives the result of reloading the user's own profile during WeChat login. Success requests a
 * delayed dismissal of the loading dialog with 1000 as the delay, chaining NavClearCallback after
 * it. Failure shows the error text, closes the dialog at once and finishes the activity.
 */
package com.jalrovan.mumu.wxapi;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.InputValidator;

/**
 * 重新加载回调
 */
class ReloadCallback implements ResultListener {

    final LoginFlowCallback parent;

    ReloadCallback(LoginFlowCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            // Load myInfo over
            LoadingDialog.dismissDelayed(1000, new NavClearCallback(this));
        } else {
            ToastUtils.showText(InputValidator.textOrNetworkError(response.getMessage()));
            LoadingDialog.dismiss();
            parent.activity.finish();
        }
    }
}
