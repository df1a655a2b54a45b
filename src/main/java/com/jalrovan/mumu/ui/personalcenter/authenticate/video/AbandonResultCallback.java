/*
 * Handles the server reply to the request started by submitAuthentication: success shows a dialog
 * whose button finishes the activity, and failure shows an error dialog that only closes itself.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.DialogHelper;

class AbandonResultCallback implements ResultListener {

    final VideoAuthenticateAct activity;

    AbandonResultCallback(VideoAuthenticateAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            DialogHelper.showDialog(activity, 0.3).setMessage("已收回所有特权").setFirstButton("知道了", new GotItListener(this));
        } else {
            String statusMsg = response.getMessage();
            // A null or empty server message falls back to the fixed failure text, so the dialog
            // never shows a blank message.
            if (TextUtils.isEmpty(statusMsg)) {
                statusMsg = "放弃认证失败";
            }
            DialogHelper.showDialog(activity, 0.3).setMessage(statusMsg).setFirstButton("确认", new ErrorDismissListener(this));
        }
    }
}
