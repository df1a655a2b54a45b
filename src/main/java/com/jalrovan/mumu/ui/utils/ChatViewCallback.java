/*
 * Tailors the chat list of a ChatDialog according to which service channel its userId maps to.
 * Info-type messages are hidden in the customer-service and system channels, and an empty
 * customer-service history gets a locally added greeting text. The remaining callbacks do nothing.
 */
package com.jalrovan.mumu.ui.utils;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.TextMessage;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.module.msgview.chatview.ChatMessageType;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatDataListener;
import com.jalrovan.mumu.ui.chat.item.ServiceChannel;

import java.util.List;

class ChatViewCallback implements ChatDataListener {

    final ChatDialog dialog;

    ChatViewCallback(ChatDialog cd) {
        this.dialog = cd;
    }

    @Override
    public BaseMessageView createView(BaseMessageView baseMessageView, ChatMessage chatMessage, ChatAdapter.ChatInstance chatInstance, boolean incomingItem) {
        return null;
    }

    @Override
    public boolean shouldShow(ChatMessage chatMessage) {
        if (ChatMessageType.CMT_info == ChatMessageType.fromName(chatMessage
                .getMsgType())
                && (ServiceChannel.fromId(dialog.userId) == ServiceChannel.kefu
                || ServiceChannel.fromId(dialog.userId) == ServiceChannel.system)) {

            return false;
        }
        return true;
    }

    @Override
    public void onListLoaded(boolean sync, List list) {
        // Runs only for the customer-service channel with a null or empty list. For example, a
        // first visit with no history adds one TextMessage carrying getKefuMsgText, targeted at
        // the dialog's userId.
        if (ServiceChannel.fromId(dialog.userId) == ServiceChannel.kefu && (list == null || list
                .size() < 1)) {

            TextMessage textMessage = new TextMessage(null, String
                    .valueOf(dialog.userId), dialog.getKefuMsgText());

            textMessage.setTargetUid(dialog.userId);

            dialog.chatView.getChatAdapter().addMessage(textMessage);

            return;
        }
    }

    @Override
    public void onListAdded(boolean sync, List list) {
    }

    @Override
    public void onItemUpdated(boolean added, ChatMessage chatMessage, boolean loaded) {
    }
}
