package com.jalrovan.mumu.module.message.model;

import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

/**
 * A row of the message centre: its id (the peer's uid, or a fixed row's), the peer's nickname,
 * the last thing said and how many are unread.
 */
public class ChatItemModel {
    private String id;
    private String nickname;
    private String content;
    private int unreadCount;

    public ChatItemModel() {
    }

    /** The row of a conversation, from its last message. */
    public ChatItemModel(ChatMessage message) {
        id = message.getWhisperId();
        nickname = message.getNickname();
        content = message.getContent();
        unreadCount = message.getUnreadCount();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUid() {
        return NumberUtils.parseLong(id);
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
