// Stand-in for Tencent XG push (push service, not rebuilt): registration, account binding and tags run on this device and report back to the app's receiver as FEEDBACK broadcasts, which XGPushBaseReceiver reads.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

public class XGPushManager {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    /** FEEDBACK types (extra "type"). */
    public static final int REGISTER = 1, UNREGISTER = 2, SET_TAG = 3, DELETE_TAG = 4, CLICKED = 5;

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    /** Binds the account to this device; "*" unbinds it. */
    public static void registerPush(Context context, String account) {
        context.sendBroadcast(feedback(context, "*".equals(account) ? UNREGISTER : REGISTER));
    }

    public static void setTag(Context context, String tag) {
        context.sendBroadcast(feedback(context, SET_TAG).putExtra("tag", tag));
    }

    public static void deleteTag(Context context, String tag) {
        context.sendBroadcast(feedback(context, DELETE_TAG).putExtra("tag", tag));
    }

    private static Intent feedback(Context context, int type) {
        return new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName()).putExtra("type", type);
    }
}
