/*
 * Publish result handler for the new-publish screen. Success schedules NewPublishDelayCallback 500
 * ms later to dismiss the dialog and close the screen; failure dismisses the dialog at once and
 * shows a toast.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class NewPublishResponseListener implements ResultListener {
    final NewPublishMessageActivity activity;

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            DelayUtil.runDelayed(new NewPublishDelayCallback(this), 500);
            // Returning here keeps the loading dialog up until the delayed callback dismisses it.
            return;
        }

        LoadingDialog.dismiss();
        ToastUtils.showText("请求失败");
    }

    NewPublishResponseListener(NewPublishMessageActivity activity) {
        this.activity = activity;
    }
}
