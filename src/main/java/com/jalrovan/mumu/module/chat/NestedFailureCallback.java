/*
 * Last step of the voice resend chain started by UpdateThenRetryCallback: the reply to sending the
 * message with its new url reaches updateStatusAndSend through the parent's owner.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

class NestedFailureCallback implements ResultListener {
    private final ChatMessage message;
    final UpdateThenRetryCallback parent;

    NestedFailureCallback(UpdateThenRetryCallback callback, ChatMessage chatMessage) {
        parent = callback;
        message = chatMessage;
    }

    @Override
    public void onResult(Response response) {
        parent.owner.updateStatusAndSend(response.isOk(), message);
    }
}
