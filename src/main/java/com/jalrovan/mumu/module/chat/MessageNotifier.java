package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps, while the app runs, the messages of the channels (zone rooms, game teams) this user is
 * in and how many of them came from others, and tells the conversation list about each message
 * from another user.
 */
class MessageNotifier {

    private static final MessageNotifier instance = new MessageNotifier();
    private final Map<String, List<ChatMessage>> channels = new HashMap<String, List<ChatMessage>>();
    private final Map<String, Integer> unread = new HashMap<String, Integer>();

    static MessageNotifier getInstance() {
        return instance;
    }

    synchronized void init() {
        channels.clear();
        unread.clear();
    }

    synchronized void saveMessage(ChatMessage message) {
        List<ChatMessage> list = channels.get(message.getChannelId());
        if (list == null) {
            list = new ArrayList<ChatMessage>();
            channels.put(message.getChannelId(), list);
        }
        list.add(message);
    }

    synchronized void addUnread(ChatMessage message) {
        Integer count = unread.get(message.getChannelId());
        unread.put(message.getChannelId(), count == null ? 1 : count + 1);
    }

    void notifyIncoming(ChatMessage message) {
        ValueHolder holder = new ValueHolder();
        holder.setValue(message);
        EventBus.getInstance().dispatch(EventType.MT_Chat_Update_User_List_Change, holder);
    }
}
