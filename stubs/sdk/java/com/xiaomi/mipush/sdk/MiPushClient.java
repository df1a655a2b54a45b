// Stand-in for Xiaomi MiPush (push service, not rebuilt): registration, aliases and topics are kept on this device, and each command's result (its name only) reaches the app's receiver as a RECEIVE_MESSAGE broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    private static final Set<String> aliases = new LinkedHashSet<String>();
    private static final Set<String> topics = new LinkedHashSet<String>();

    public static void registerPush(Context context, String appId, String appKey) {
        command(context, "register", UUID.randomUUID().toString());
    }

    public static void setAlias(Context context, String alias, String category) {
        aliases.add(alias);
        command(context, "set-alias", alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
        command(context, "unset-alias", alias);
    }

    public static List<String> getAllAlias(Context context) {
        return new ArrayList<String>(aliases);
    }

    public static void subscribe(Context context, String topic, String category) {
        topics.add(topic);
        command(context, "subscribe-topic", topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        topics.remove(topic);
        command(context, "unsubscribe-topic", topic);
    }

    public static List<String> getAllTopic(Context context) {
        return new ArrayList<String>(topics);
    }

    private static void command(Context context, String command, String argument) {
        Logger.log(command + " " + argument);
        deliver(context, ACTION_RECEIVE_MESSAGE, new MiPushCommandMessage(command));
    }

    /** Sends a message or command result to the app's PushMessageReceiver, as the push service does. */
    public static void deliver(Context context, String action, Serializable message) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra("key_message", message));
    }
}
