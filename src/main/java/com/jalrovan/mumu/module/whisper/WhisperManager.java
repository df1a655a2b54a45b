/*
 * Keeps the highest whisper message id seen, stored through the message module under msgIdKey. It
 * also passes server push data to the module that handles each part. updateMaxMsgId loads the
 * stored value lazily and writes only when a larger id arrives, while getMaxMsgId reads storage on
 * every call. handlePush checks each key in turn and hands unread counts, balance, tags, privilege
 * data and the whole object to their handlers.
 */
package com.jalrovan.mumu.module.whisper;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.push.PushHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhisperManager {

    private final long defaultMsgId = 0L;
    public final String msgIdKey = "rec_whisper_maxmsgid";

    private long maxMsgId = defaultMsgId;
    private static WhisperManager instance;

    public WhisperManager() {
    }

    public static WhisperManager getInstance() {
        if (instance == null) {
            instance = new WhisperManager();
        }
        return instance;
    }

    /**
     * While the cached value is 0, it is reloaded from storage first. Example: with 40 stored, a
     * call with 35 changes nothing, and a call with 52 stores and caches 52.
     */
    public synchronized void updateMaxMsgId(long msgId) {
        if (maxMsgId == defaultMsgId) {
            maxMsgId = ModuleHub.getMessageModule().getLong(msgIdKey, defaultMsgId);
        }
        if (msgId > maxMsgId) {
            ModuleHub.getMessageModule().putLong(msgIdKey, msgId);
            maxMsgId = msgId;
        }
    }

    public void onPicInvalid(ChatMessage message) {
        // Only pic_invalid messages are handled. The body's msgid is passed on, and a missing one
        // gives 0.
        if ("pic_invalid".equals(message.getType())) {
            JSONObject obj = message.getBody();
            long msgid = obj.optLong("msgid");
            ModuleHub.getPrivilegeModule().markPicInvalid(msgid);
        }
    }

    public synchronized long getMaxMsgId() {
        return ModuleHub.getMessageModule().getLong(msgIdKey, defaultMsgId);
    }

    /**
     * 处理服务器推送消息（余额变化，未读数据量，权限等），作为分发口
     */
    public void handlePush(JSONObject custom) {
        // isNull is true for a missing key or a JSON null, so each section runs only when its key
        // carries a value.
        if (!custom.isNull("unread")) {
            String unread = custom.optString("unread");
            EventBus.getInstance().post(new UnreadRunnable(this, unread));
        }

        if (!custom.isNull("balance")) {
            int coinBalance = custom.optInt("balance");

            String balanceChange = custom.optString("balance_change");// 余额变动原因
            ModuleHub.getCenterModule().updateBalance(coinBalance, balanceChange);
        }

        // setPushTags is called after each tag is added, with the list built so far. A tag that
        // getString cannot read is skipped.
        if (!custom.isNull("utag")) {
            JSONArray utagArr = custom.optJSONArray("utag");
            List<String> utag = new ArrayList<String>();
            for (int i = 0; i < utagArr.length(); i++) {
                try {
                    utag.add(utagArr.getString(i));
                    PushHelper.setPushTags(App.appContext, utag);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // 权限
        if (!custom.isNull("privilege")) {
            ModuleHub.getSecurityModule().handlePrivilege(custom.optJSONObject("privilege"));
        }

        // 用户扩展信息.
        if (null != custom) {
            ModuleHub.getUserModule().parseHonesty(custom);
        }
    }
}
