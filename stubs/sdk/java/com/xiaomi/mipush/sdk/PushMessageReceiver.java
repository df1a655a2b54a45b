// Stand-in for Xiaomi MiPush (push service, not rebuilt): the app's receiver base; it hands each broadcast's "key_message" to the callback its kind names.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra("key_message");
        if (message instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) message;
            if ("register".equals(command.getCommand())) onReceiveRegisterResult(context, command);
            else onCommandResult(context, command);
        } else if (message instanceof MiPushMessage) {
            MiPushMessage pushed = (MiPushMessage) message;
            if (MiPushClient.ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) onNotificationMessageArrived(context, pushed);
            else if (pushed.isNotified()) onNotificationMessageClicked(context, pushed);
            else onReceivePassThroughMessage(context, pushed);
        }
    }

    public abstract void onReceiveRegisterResult(Context context, MiPushCommandMessage message);

    public abstract void onCommandResult(Context context, MiPushCommandMessage message);

    public abstract void onReceivePassThroughMessage(Context context, MiPushMessage message);

    public abstract void onNotificationMessageClicked(Context context, MiPushMessage message);

    public abstract void onNotificationMessageArrived(Context context, MiPushMessage message);
}
