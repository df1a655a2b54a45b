package com.jalrovan.mumu.module.message;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.message.model.ChatItemModel;
import com.jalrovan.mumu.module.message.system.SystemUid;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre: the conversations (told to its listeners while notify is on), the other
 * messages (the app's own accounts), and the screens that hear about users.
 */
public class MessageCenter implements EventListener {
    private static MessageCenter instance;
    private final List<UserMessageListener> userListeners = new ArrayList<UserMessageListener>();
    private final List<MessageListener> listeners = new ArrayList<MessageListener>();
    private boolean notify = true;

    public static synchronized MessageCenter getInstance() {
        if (instance == null) {
            instance = new MessageCenter();
            EventBus.getInstance().register(EventType.User_List_Msg_Change, instance);
        }
        return instance;
    }

    public void addListener(UserMessageListener listener) {
        if (!userListeners.contains(listener)) {
            userListeners.add(listener);
        }
    }

    public void removeListener(UserMessageListener listener) {
        userListeners.remove(listener);
    }

    public void addListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    @Override
    public void onEvent(EventType type, ValueHolder value) {
        if (notify) {
            List<ChatMessage> recent = ModuleHub.getUnreadModule().getRecentMessages();
            for (MessageListener listener : new ArrayList<MessageListener>(listeners)) {
                listener.onNotifyListChanged(recent);
            }
        }
    }

    /** The conversation with that user goes, with its messages. */
    public void deleteChat(long uid) {
        ModuleHub.getUnreadModule().deleteConversation(uid);
    }

    /**
     * The other messages: problem feedback (always there), then the conversations with the app's
     * other own accounts that have any.
     */
    public List<ChatItemModel> getMsgList() {
        List<ChatItemModel> list = new ArrayList<ChatItemModel>();
        ChatItemModel problem = new ChatItemModel();
        problem.setId(String.valueOf(SystemUid.UID_PROBLEM.uid));
        problem.setNickname("问题反馈");
        list.add(problem);
        for (ChatMessage m : ModuleHub.getUnreadModule().getRecentMessages()) {
            SystemUid own = SystemUid.fromUid(NumberUtils.parseLong(m.getWhisperId()));
            if (own == SystemUid.UID_PROBLEM) {
                list.set(0, new ChatItemModel(m));
                list.get(0).setNickname(problem.getNickname());
            } else if (own != null) {
                list.add(new ChatItemModel(m));
            }
        }
        return list;
    }
}
