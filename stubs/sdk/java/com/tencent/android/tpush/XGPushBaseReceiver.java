// Stand-in for Tencent XG push (push service, not rebuilt): the app's receiver base; a PUSH_MESSAGE broadcast (extras title, content, custom_content) is a pass-through message, a FEEDBACK broadcast (extra type) the result of a registration, tag change or notification tap.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (XGPushManager.ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("title"),
                    intent.getStringExtra("content"), intent.getStringExtra("custom_content")));
            return;
        }
        int code = intent.getIntExtra("code", 0);
        switch (intent.getIntExtra("type", 0)) {
            case XGPushManager.REGISTER:
                onRegisterResult(context, code, new XGPushRegisterResult());
                break;
            case XGPushManager.UNREGISTER:
                onUnregisterResult(context, code);
                break;
            case XGPushManager.SET_TAG:
                onSetTagResult(context, code, intent.getStringExtra("tag"));
                break;
            case XGPushManager.DELETE_TAG:
                onDeleteTagResult(context, code, intent.getStringExtra("tag"));
                break;
            case XGPushManager.CLICKED:
                onNotifactionClickedResult(context, new XGPushClickedResult(intent.getLongExtra("action_type", 0), intent.getStringExtra("custom_content")));
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
