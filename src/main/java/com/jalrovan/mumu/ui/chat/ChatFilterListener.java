/*
 * Message-action callback for a private chat. Copying returns true only in the customer-service
 * channel, and selection and deletion always return false.
 */
package com.jalrovan.mumu.ui.chat;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.chatview.item.MessageActionCallback;
import com.jalrovan.mumu.ui.chat.item.ServiceChannel;

class ChatFilterListener implements MessageActionCallback {
    final PrivateChatAct activity;

    ChatFilterListener(PrivateChatAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMessageSelected(ChatMessage message, boolean selected) {
        return false;
    }

    @Override
    public boolean onMessageCopy(ChatMessage message) {
        // The check compares the peer id with the kefu channel id, so any other peer, including
        // the default 0, falls through to false.
        if (activity.whisperId == ServiceChannel.kefu.id) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onMessageDelete(ChatMessage message) {
        return false;
    }
}
