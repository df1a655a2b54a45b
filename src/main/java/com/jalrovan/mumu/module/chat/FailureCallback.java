/*
 * Relays the reply for one chat message to ChatManager, passing the reply's ok flag and that
 * message to updateStatusAndSend, which settles the message's status.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

class FailureCallback implements ResultListener {
    private final ChatMessage message;
    final ChatManager owner;

    FailureCallback(ChatManager chatManager, ChatMessage chatMessage) {
        owner = chatManager;
        message = chatMessage;
    }

    @Override
    public void onResult(Response response) {
        owner.updateStatusAndSend(response.isOk(), message);
    }
}
