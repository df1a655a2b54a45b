package com.jalrovan.mumu.ui.chat.other;

import android.app.Activity;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * The feedback sent: thanks and the screen closes; refused: the server's reason.
 */
class FeedbackCallback implements ResultListener {
    final Activity owner;

    FeedbackCallback(Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response response) {
        LoadingDialog.dismiss();
        if (response.isSuccess()) {
            ToastUtils.showText("提交成功，感谢您的反馈");
            owner.finish();
        } else {
            ToastUtils.showText(response.getMessage().length() > 0 ? response.getMessage() : "提交失败");
        }
    }
}
