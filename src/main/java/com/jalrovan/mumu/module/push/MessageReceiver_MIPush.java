package com.jalrovan.mumu.module.push;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.ui.main.LaunchActivity;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.f;
import com.xiaomi.mipush.sdk.g;

/**
 * 小米推送Receiver
 */
public class MessageReceiver_MIPush extends PushMessageReceiver {

    @Override
    public void a(Context context, f commandMessage) {
    }

    @Override
    public void a(Context context, g message) {
        PushHelper.handlePushMessage(context, message.c());
    }

    @Override
    public void b(Context context, f commandMessage) {
    }

    @Override
    public void b(Context context, g message) {
        // Starts the launch screen with the whole message object; PushHelper.handleIntent reads it
        // back from the same "key_message" extra.
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.putExtra("key_message", message);
        // A receiver context is not an activity, so starting an activity from it needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void c(Context context, g message) {
        PushHelper.handlePushMessage(context, message.c());
    }


}
