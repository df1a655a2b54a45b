package com.jalrovan.mumu.module.message;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.unread.UnreadTabType;

/**
 * The message centre's settings: whether the private chat list is hidden (kept per user), how
 * many people wrote to me as the new-messages list last said, whether any badge still shows.
 */
public class ChatSettings {
    private static final String KEY_HIDDEN = "msg_chat_list_hidden";
    private int newMsgCount;

    public boolean isChatListHidden() {
        return ModuleHub.getMessageModule().getBoolean(KEY_HIDDEN, false);
    }

    public void setChatListHidden(boolean hidden) {
        ModuleHub.getMessageModule().putBoolean(KEY_HIDDEN, hidden, false);
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setNewMsgCount(int count) {
        newMsgCount = count;
    }

    /** The conversation rows are built again from the conversations held. */
    public void refreshChatList() {
        EventBus.getInstance().dispatch(EventType.User_List_Msg_Change, new ValueHolder());
    }

    public boolean isBadgeCleared() {
        for (UnreadTabType type : UnreadTabType.values()) {
            if (ModuleHub.getSettingsModule().getCount(type) > 0) {
                return false;
            }
        }
        for (com.jalrovan.mumu.module.chat.message.ChatMessage m : ModuleHub.getUnreadModule().getRecentMessages()) {
            if (m.getUnreadCount() > 0) {
                return false;
            }
        }
        return true;
    }
}
