/*
 * Handles the reply to certifyVideo, the last step in VideoImageAct. It first closes the loading
 * dialog unless the activity is finishing. On success it dispatches a profile update event and
 * shows a dialog whose button hands off to SubmitSuccessListener. On failure it shows the server
 * message or a fallback text.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class UploadSubmitCallback implements ResultListener {

    final VideoImageAct activity;

    UploadSubmitCallback(VideoImageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (!activity.isFinishCalled()) {
            LoadingDialog.dismiss();
        }

        if (response.isOk()) {
            // The event carries no value; only its type is sent.
            EventBus.getInstance().dispatch(EventType.MT_Update_MyInfo, (ValueHolder) null);
            DialogHelper.showDialog(activity, 0.3).setMessage("审核将在24小时内通过").setFirstButton("确认", new SubmitSuccessListener(this));
        } else {
            String statusMsg = response.getMessage();
            // Same fallback text as the upload step when the server gives no message.
            if (TextUtils.isEmpty(statusMsg)) {
                statusMsg = "图片上传失败！！！";
            }
            DialogHelper.showDialog(activity, 0.3).setMessage(statusMsg).setFirstButton("确认", new SubmitErrorListener(this));
        }
    }
}
