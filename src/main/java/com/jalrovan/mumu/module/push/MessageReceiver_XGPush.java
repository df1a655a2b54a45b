/*
 * Adapts XG push callbacks to the app. Text (pass-through) messages are logged and handed to
 * PushHelper.handlePushMessage. A clicked notification's custom content goes to
 * PushHelper.handleClickedMessage, which parses it and then shows or stores its system notice. The
 * tag, register, unregister and shown callbacks do nothing.
 */
package com.jalrovan.mumu.module.push;

import android.content.Context;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 腾讯信鸽推送Receiver
 */
public class MessageReceiver_XGPush extends XGPushBaseReceiver {

    @Override
    public void onDeleteTagResult(Context context, int arg1, String arg2) {

    }


    @Override
    public void onNotifactionClickedResult(Context content, XGPushClickedResult result) {
        // Null arguments are skipped. Only action type 0 is forwarded, so a click with any other
        // action type does nothing.
        if (content != null && result != null) {
            // 通知被点击
            if (result.getActionType() == 0L) {
                PushHelper.handleClickedMessage(content, result.getCustomContent());
            }
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {

    }

    @Override
    public void onRegisterResult(Context arg0, int arg1, XGPushRegisterResult arg2) {

    }

    @Override
    public void onSetTagResult(Context arg0, int arg1, String arg2) {

    }

    @Override
    public void onTextMessage(Context content, XGPushTextMessage message) {
        LogUtils.logObject(message);
        // Logging runs before the null check, so a null message is still logged but never
        // forwarded.
        if (content != null && message != null) {
            PushHelper.handlePushMessage(content, message.getContent());
        }
    }

    @Override
    public void onUnregisterResult(Context arg0, int arg1) {

    }
}
