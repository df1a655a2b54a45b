/*
 * Static push helper whose state is shared by every caller. Each public operation branches on the
 * cached OS name: "xiaomi" uses MiPush, anything else uses XG. initPushService registers with the
 * chosen SDK. bindAccount binds the user id once, until logout or resetRegistration clears the
 * guard flags. setPushTags compares the wanted tags with the previous set and changes only the
 * differences. handlePushMessage republishes raw payloads on the EventBus as MT_App_Push.
 * handleNotification parses JSON and either shows its sys_notify now or keeps it in
 * lastNotifyMessage.
 */
package com.jalrovan.mumu.module.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.OsInfo;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * PUSH 服务辅助类
 */
public class PushHelper {

    /**
     * Cached OS name. An empty value means it has not been loaded yet (see getOsName).
     */
    private static String osName = "";
    /**
     * Filled by handleNotification when a notice arrives while the app is not in AS_Run. It is
     * reset to null at the start of every handleNotification call.
     */
    public static String lastNotifyMessage = null;
    /**
     * Once-per-bind guards for each SDK, cleared on logout and by resetRegistration.
     */
    private static boolean xgTagRegistered = false;
    private static boolean miTagRegistered = false;

    /**
     * 初始化Push
     */
    public static void initPush() {
        PushHelper.initPushService(false);
    }


    /**
     * 处理收到的推送消息
     */
    public static void handlePushMessage(Context context, String msg) {
        LogUtils.logAuto("OS: " + getOsName() + "; Push Pass: " + isXiaomi() + "; Msg: " + msg);

        // Null or empty messages are dropped. The raw string is passed on unparsed, and listeners
        // such as ChatService.handleChatMessage parse it.
        if (!TextUtils.isEmpty(msg)) {
            try {
                ValueHolder holder = new ValueHolder();
                holder.setValue(msg);
                EventBus.getInstance().dispatch(EventType.MT_App_Push, holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设定推送标签
     */
    public static void setPushTags(Context context, List<String> list) {
        // A null list changes nothing, while an empty list removes every previous tag.
        if (list == null) {
            return;
        }

        if (isXiaomi()) {
            syncMiTags(context, list);
        } else {
            syncXgTags(context, list);
        }
    }


    private static void syncXgTags(Context context, List<String> list) {
        // For XG the previous set comes from local storage through syncTags. Example: stored "a b
        // " and list [b, c] sets c and deletes a, leaving b untouched.
        List<String> pastTags = syncTags(list);
        List<String> allTags = new ArrayList<String>();
        allTags.addAll(list);
        if (pastTags != null) {
            allTags.removeAll(pastTags);
            // Order matters: allTags is trimmed with the untouched pastTags before pastTags is
            // itself trimmed by the new list.
            pastTags.removeAll(list);
            for (String pastTag : pastTags) {
                XGPushManager.deleteTag(context, pastTag);
            }
        }

        for (String newTag : allTags) {
            XGPushManager.setTag(context, newTag);
        }
    }

    private static void syncMiTags(Context context, List<String> list) {
        // For MiPush the previous set is read from the SDK's own topic list, not from storage. The
        // diff then works as in syncXgTags.
        List<String> pastTags = MiPushClient.getAllTopic(context);
        List<String> allTags = new ArrayList<String>();
        allTags.addAll(list);
        if (pastTags != null) {
            allTags.removeAll(pastTags);
            pastTags.removeAll(list);
            for (String pastTag : pastTags) {
                MiPushClient.unsubscribe(context, pastTag, null);
            }
        }

        for (String newTag : allTags) {
            MiPushClient.subscribe(context, newTag, null);
        }
    }


    private static List<String> syncTags(List<String> tags) {
        // The new set is stored before any SDK call is made, and the old stored string is returned
        // as a list.
        String oldtags = ModuleHub.getMessageModule().getString("Push_Tags", "");
        String newtags = joinTags(tags);
        ModuleHub.getMessageModule().putString("Push_Tags", newtags);

        return splitTags(oldtags);
    }


    /***
     * 注册账号
     */
    public static void registerAccount(String account) {
        bindAccount(account, false);
    }

    /***
     * 绑定指定账号
     */
    public static void bindAccount(String account, boolean isLogout) {
        // Logout clears both guards, so the next non-empty account is bound again.
        if (isLogout) {
            xgTagRegistered = false;
            miTagRegistered = false;
        }

        Context context = App.appContext;
        if (PushHelper.isXiaomi()) {
            // Only the first non-empty account binds, and later calls do nothing until the guard
            // is cleared. Existing aliases other than this account are removed first, so the
            // account ends up as the only alias.
            if (!miTagRegistered && !TextUtils.isEmpty(account)) {
                miTagRegistered = true;
                List<String> currentMiTags = MiPushClient.getAllAlias(context);
                if (currentMiTags != null) {
                    for (String oldTag : currentMiTags) {
                        if (!account.equals(oldTag)) {
                            MiPushClient.unsetAlias(context, oldTag, null);
                        }
                    }
                }

                MiPushClient.setAlias(context, account, null);
            }
        } else {
            // XG binds by passing the account to registerPush.
            if (!xgTagRegistered && !TextUtils.isEmpty(account)) {
                xgTagRegistered = true;
                XGPushManager.registerPush(context, account);
            }
        }
    }

    /**
     * 初始化PUSH消息服务
     */
    public static void initPushService(boolean debug) {
        Context context = App.appContext;
        LogUtils.logAuto("isMiUI: " + isXiaomi());

        if (isXiaomi()) {
            MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

            //小米推送日志
            if (debug) {
                // SDK logs reach LogUtils through PushLogger only when debug is true, and initPush
                // always passes false.
                Logger.setLogger(context, new PushLogger());
            }
        } else {
            XGPushConfig.enableDebug(context, debug);

            XGPushManager.registerPush(context);

            // The XG service is started explicitly after registering.
            context.startService(new Intent(context, XGPushService.class));
        }
    }

    public static boolean isXiaomi() {
        // The comparison is exact and case-sensitive.
        return "xiaomi".equals(getOsName());
    }

    /**
     * 获取手机操作系统名称
     */
    public static String getOsName() {
        // Lookup goes from the memory field to the stored "os_name" and then to OsInfo. The
        // detected name is persisted, so later runs skip detection. If OsInfo returns empty,
        // detection repeats on the next call.
        if (!TextUtils.isEmpty(osName)) {
            return osName;
        } else {
            osName = ModuleHub.getMessageModule().getString("os_name", "");
            if (TextUtils.isEmpty(osName)) {
                osName = OsInfo.getSystemName();

                ModuleHub.getMessageModule().putString("os_name", osName);
            }

            return osName;
        }
    }


    public static void handleNotification(Context context, String message, boolean customContent) {
        LogUtils.logAuto("OS: " + getOsName() + "; Push Notify: " + isXiaomi() + "; Custom: " + customContent + "; Msg: " + message);

        // Cleared first, so a stale notice never survives a newer payload, even a malformed one.
        lastNotifyMessage = null;
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject jsonObject = new JSONObject(message);
            long msgId = jsonObject.optLong("msgid");
            int group = jsonObject.optInt("group");
            String tagId = jsonObject.optString("tagid");
            long sender = jsonObject.optLong("sender");
            JSONObject content = jsonObject.optJSONObject("content");
            // Only content.sys_notify is used. For example, {"content":{"sys_notify":"hi"}} shows
            // "hi" at once when appState is AS_Run and otherwise stores it in lastNotifyMessage.
            // Input that is not JSON is only logged.
            if (content != null) {
                String notify = content.optString("sys_notify");
                if (!TextUtils.isEmpty(notify)) {
                    if (AppState.AS_Run == App.appState) {
                        ModuleHub.getNoticeModule().showNotify(notify);
                    } else {
                        lastNotifyMessage = notify;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }


    private static String joinTags(List<String> tags) {
        // Each tag is followed by one space, so [a, b] becomes "a b " with a trailing space.
        String stags = "";
        if (tags != null) {
            for (String string : tags) {
                stags += string;
                stags += " ";
            }
        }

        return stags;
    }

    private static List<String> splitTags(String stags) {
        String[] tags = null;
        List<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(stags)) {
            // split drops the trailing empty piece, so "a b " gives [a, b] and reverses joinTags.
            // A tag can survive this round trip only if it contains no spaces.
            tags = stags.split(" ");
            list.addAll(Arrays.asList(tags));
        }

        return list;
    }

    /**
     * 接收Intent中传入的消息
     */
    public static void handleIntent(Intent intent) {
        if (intent == null) return;
        //得到消息内容
        MiPushMessage irMsg = (MiPushMessage) intent.getSerializableExtra("key_message");
        if (irMsg == null) return;

        String content = irMsg.getContent();
        handleNotification(App.appContext, content, false);
    }

    /***
     * 用户点击通知后调用该方法
     */
    public static void handleClickedMessage(Context context, String msg) {
        // The true flag only changes the log line; parsing is the same as for any notification.
        handleNotification(context, msg, true);
    }


    /**
     * 清除账号绑定
     */
    public static void resetRegistration() {
        // Clearing the guards lets the next bindAccount bind again.
        xgTagRegistered = false;
        miTagRegistered = false;

        Context context = App.appContext;
        if (isXiaomi()) {
            // Removes every MiPush alias, with no exception for the current account.
            List<String> currentMiTags = MiPushClient.getAllAlias(context);
            if (currentMiTags != null) {
                for (String oldTag : currentMiTags) {
                    MiPushClient.unsetAlias(context, oldTag, null);
                }
            }
        } else {
            // On XG the push is registered again with the account string "*".
            XGPushManager.registerPush(context, "*");
        }
    }
}
