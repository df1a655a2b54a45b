/*
 * Adapts MiPush SDK callbacks to the app. Pass-through payloads and arrived notifications go to
 * PushHelper.handlePushMessage, which republishes the raw string on the event bus. A clicked
 * notification reopens LaunchActivity with the whole message attached, so PushHelper.handleIntent
 * can read it back there. Command and registration results are ignored.
 */
package com.jalrovan.mumu.module.push;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.ui.main.LaunchActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * 小米推送Receiver
 */
public class MessageReceiver_MIPush extends PushMessageReceiver {

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        PushHelper.handlePushMessage(context, message.getContent());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Intent intent = new Intent(context, LaunchActivity.class);
        // The key must match the one PushHelper.handleIntent reads, and the message travels as a
        // Serializable extra.
        intent.putExtra("key_message", message);
        // NEW_TASK is required because the start comes from a receiver's context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        PushHelper.handlePushMessage(context, message.getContent());
    }


}
