package com.jalrovan.mumu.ui.chat.item.model;

import android.content.Context;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.MessageType;
import com.jalrovan.mumu.ui.chat.item.ChatItemView;

/**
 * A row of the message tab made from a conversation's last message. Rows with a higher priority
 * stay above the others; rows of equal priority show the newest first.
 */
public abstract class BaseMessageModel {

    protected final Context context;
    private final ChatMessage source;
    private String avatarUrl;
    private int unreadCount;
    private String summary;
    private String nickname;
    private long time;

    protected BaseMessageModel(Context context, ChatMessage message) {
        this.context = context;
        this.source = message;
        avatarUrl = message.getAvatarUrl();
        unreadCount = message.getUnreadCount();
        applyMessageSummary(message);
    }

    /** A row that stands for no conversation (the message centre's fixed rows). */
    protected BaseMessageModel(Context context) {
        this.context = context;
        this.source = null;
    }

    public long getId() {
        return NumberUtils.parseLong(source.getWhisperId());
    }

    public abstract String getName();

    public abstract int getPriority();

    public ChatMessage getSourceMessage() {
        return source;
    }

    public Class getViewClass() {
        return ChatItemView.class;
    }

    public int getIcon() {
        return R.drawable.my_icon_default;
    }

    /**
     * The row's text for the last message: its words, or what kind of message it was.
     */
    public void applyMessageSummary(ChatMessage message) {
        time = message.getTime();
        nickname = message.getNickname();
        MessageType type = MessageType.fromName(message.getType());
        if (type == MessageType.pic) {
            summary = "[图片]";
        } else if (type == MessageType.voice) {
            summary = "[语音]";
        } else if (type == MessageType.give_present || type == MessageType.thx_present) {
            summary = "[礼物]";
        } else if (type == MessageType.say_hello) {
            summary = "[打招呼]";
        } else {
            summary = message.getContent();
        }
    }

    /**
     * The peer's name as its conversation last had it.
     */
    public String getNickname() {
        return nickname;
    }

    public String getSummary() {
        return summary;
    }

    public long getTime() {
        return time;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
