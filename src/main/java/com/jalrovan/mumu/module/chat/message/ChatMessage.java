package com.jalrovan.mumu.module.chat.message;

import android.text.TextUtils;

import com.jalrovan.mumu.module.chat.MapHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.growth.GrowthIdGenerator;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatPartType;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天消息。A message lives in a channel (channelId: a zone room or game team tag) and/or a
 * private conversation (whisperId: the other user's uid). msgId is the server's id, localId the
 * id this device gave its own message before the server answered (the fmessage cMsgid column).
 * The json text is the message content as sent and stored ({"type":...,"tm":...}).
 */
public class ChatMessage implements Serializable {

    private String type;
    private String channelId;
    private String whisperId;
    private long senderId;
    private long targetId;
    private long msgId;
    private long localId;
    private int status;
    private long time;
    private String content;
    private String json;
    private String customType;
    private String senderName;
    private String avatarUrl;
    private String nickname;
    private int unreadCount;
    private boolean team;
    private ChatPartType partType;

    public ChatMessage() {
        localId = GrowthIdGenerator.getInstance().nextGrowthId();
    }

    /**
     * A message this user writes in channel from (may be empty) to the conversation to.
     */
    public ChatMessage(String from, String to) {
        this();
        channelId = from;
        whisperId = to;
        senderId = App.uid;
        targetId = NumberUtils.parseLongOrDefault(to, 0L);
        time = getCurrentTime();
    }

    /**
     * A conversation summary from a fletter row (userid, avatar, nickname, last_content,
     * last_time, last_type, num unread).
     */
    public ChatMessage(String toLastMsgID, Map params) {
        this();
        whisperId = toLastMsgID;
        avatarUrl = text(params, "avatar");
        nickname = text(params, "nickname");
        type = text(params, "last_type");
        json = text(params, "last_content");
        content = json;
        time = number(params, "last_time");
        unreadCount = (int) number(params, "num");
    }

    /**
     * A stored message from an fmessage row.
     */
    public ChatMessage(Map params, String toMsgID) {
        channelId = text(params, "channelId");
        whisperId = text(params, "whisperID");
        senderId = number(params, "sendId");
        msgId = number(params, "msgid");
        localId = number(params, "cMsgid");
        type = text(params, "type");
        status = (int) number(params, "status");
        time = number(params, "time");
        json = text(params, "content");
        content = json;
    }

    private static String text(Map params, String key) {
        Object o = params.get(key);
        return o == null ? null : o.toString();
    }

    private static long number(Map params, String key) {
        return NumberUtils.parseLongOrDefault(text(params, key), 0L);
    }

    /**
     * Builds the message class its type names, from a stored fmessage row.
     */
    public static ChatMessage fromMap(MapHolder holder) {
        Map map = holder.getMap();
        MessageType type = MessageType.fromName(text(map, "type"));
        String whisper = text(map, "whisperID");
        if (type != null) {
            try {
                return (ChatMessage) type.messageClass.getConstructor(Map.class, String.class).newInstance(map, whisper);
            } catch (Exception e) {
                // a class without the row constructor is read as a plain message
            }
        }
        ChatMessage m = new ChatMessage(map, whisper);
        if (type != null) m.parse(m.json);
        return m;
    }

    public static List<ChatMessage> fromList(List<MapHolder> holders) {
        List<ChatMessage> list = new ArrayList<ChatMessage>();
        if (holders != null) {
            for (MapHolder holder : holders) {
                list.add(fromMap(holder));
            }
        }
        return list;
    }

    /**
     * Reads the content json (type, tm); subclasses read their own keys after calling this.
     */
    public ChatMessage parse(String json) {
        setJson(json);
        JSONObject o = getJson();
        if (!TextUtils.isEmpty(o.optString("type"))) type = o.optString("type");
        if (o.has("tm")) time = parseTime(o.optString("tm"));
        content = json;
        return this;
    }

    public ChatMessage parseContent(String json) {
        return parse(json);
    }

    public String toJson(ChatMessage chatMessage) {
        return chatMessage.json;
    }

    public long parseTime(String tm) {
        return NumberUtils.parseLongOrDefault(tm, 0L);
    }

    public long getCurrentTime() {
        return ModuleHub.getAppModule().getServerTime();
    }

    public long generateTime() {
        return getCurrentTime();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgType() {
        return type;
    }

    public String getTypeName() {
        return type;
    }

    public void setMessageType(String type) {
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSessionId(String sessionId) {
        this.channelId = sessionId;
    }

    public String getWhisperId() {
        return whisperId;
    }

    public void setWhisperId(String whisperId) {
        this.whisperId = whisperId;
    }

    public void setWhisperId(long whisperId) {
        this.whisperId = String.valueOf(whisperId);
    }

    public void setToId(String to) {
        this.whisperId = to;
    }

    public void setChatId(String chatId) {
        this.whisperId = chatId;
    }

    public void setMessageId(String messageId) {
        this.whisperId = messageId;
    }

    public String getMessageId() {
        return String.valueOf(msgId);
    }

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public long getSenderUid() {
        return senderId;
    }

    public void setSenderUid(long senderUid) {
        this.senderId = senderUid;
    }

    public long getFromUid() {
        return senderId;
    }

    public void setFromUid(long fromUid) {
        this.senderId = fromUid;
    }

    public boolean isSelf() {
        return senderId == App.uid;
    }

    public long getReceiverUid() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetUid(long targetUid) {
        this.targetId = targetUid;
    }

    public void setReceiverUid(long receiverUid) {
        this.targetId = receiverUid;
    }

    public void setToUid(long toUid) {
        this.targetId = toUid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getServerId() {
        return msgId;
    }

    public long getLocalId() {
        return localId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSending() {
        return status == 3;
    }

    /**
     * A received message stays unread (status 10) until its conversation is opened.
     */
    public boolean isUnread() {
        return status == 10;
    }

    public boolean isRead() {
        return !isUnread();
    }

    /**
     * 1 while a received voice message has not been played; playing it sets status 0.
     */
    public int getVoiceFlag() {
        return status == 0 ? 0 : 1;
    }

    public boolean isVoiceReady() {
        return !TextUtils.isEmpty(getJson().optString("url"));
    }

    public long getTime() {
        return time;
    }

    public long getMsgTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setContentJson(String json) {
        this.json = json;
    }

    public JSONObject getJson() {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public JSONObject getJsonObject() {
        return getJson();
    }

    public JSONObject getJsonContent() {
        return getJson();
    }

    public JSONObject getRawJson() {
        return getJson();
    }

    public JSONObject getBody() {
        return getJson();
    }

    /**
     * What a notice handler reads: the action is the message's type ("text", "voice",
     * "update_version"...), the data its content json; title and mode come from that json.
     */
    public String getAction() {
        return type;
    }

    public String getTitle() {
        return getJson().optString("title");
    }

    public int getMode() {
        return getJson().optInt("mode");
    }

    public String getData() {
        return json;
    }

    public String getExtra() {
        return null;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getScene() {
        return customType;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isTeam() {
        return team;
    }

    public void setTeam(boolean team) {
        this.team = team;
    }

    public void setPartType(ChatPartType partType) {
        this.partType = partType;
    }

    public boolean isExtra() {
        return partType == ChatPartType.CPT_Custome;
    }

    public boolean isDebug() {
        return false;
    }
}
