/*
 * Chat data callbacks for a private chat that decide which messages appear and seed an empty
 * customer-service chat. Each check maps the activity's peer id to a service channel at call time.
 * Item updates and list additions are ignored, and createView returns no view.
 */
package com.jalrovan.mumu.ui.chat;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.TextMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatMessageType;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatDataListener;
import com.jalrovan.mumu.ui.chat.item.ServiceChannel;

import java.util.List;

class PrivateChatListener implements ChatDataListener {
    final PrivateChatAct activity;

    PrivateChatListener(PrivateChatAct activity) {
        this.activity = activity;
    }

    @Override
    public BaseMessageView createView(BaseMessageView cell, ChatMessage message, ChatAdapter.ChatInstance sender, boolean isSender) {
        return null;
    }

    @Override
    public boolean shouldShow(ChatMessage message) {
        ChatMessageType type = ChatMessageType.fromName(message.getMsgType());
        // Only info-type messages are filtered, and every other type is shown in every chat.
        if (ChatMessageType.CMT_info != type) {
            return true;
        }
        // Info messages are hidden in the customer-service and system channels and shown with any
        // other peer.
        if (ServiceChannel.fromId(activity.whisperId) == ServiceChannel.kefu) {
            return false;
        } else if (ServiceChannel.fromId(activity.whisperId) == ServiceChannel.system) { // system message not show info.
            return false;
        }
        return true;
    }

    @Override
    public void onItemUpdated(boolean scroll, ChatMessage item, boolean timeupdate) {

    }

    @Override
    public void onListAdded(boolean completed, List items) {

    }

    @Override
    public void onListLoaded(boolean completed, List items) {
        if (ServiceChannel.fromId(activity.whisperId) == ServiceChannel.kefu) {
            // A null or empty loaded list adds a greeting TextMessage built from the configured
            // kefu message and attributed to the kefu id.
            if (items == null || items.size() < 1) {
                TextMessage msg = new TextMessage(null, String.valueOf(activity.whisperId), activity.getKefuMessage());
                msg.setWhisperId(activity.whisperId);
                activity.chatView.getChatAdapter().addMessage(msg);
            }
        }
    }
}
