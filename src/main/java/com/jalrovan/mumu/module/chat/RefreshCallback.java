/*
 * Handles the id reply for one outgoing message like RecoverCallback. A failed reply also shows
 * the server's message text as a toast before the message is marked failed.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

class RefreshCallback implements ResultListener {
    private final ChatMessage message;
    final ChatManager owner;

    RefreshCallback(ChatManager chatManager, ChatMessage chatMessage) {
        owner = chatManager;
        message = chatMessage;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            // On success the reply data must be a MsgIdResponse, otherwise this cast throws.
            MsgIdResponse value = (MsgIdResponse) response.getData();
            owner.prepareOutgoing(message, value.getMsgId());
        } else {
            // The server's answer to a refused gift (e.g. 金币不足) is shown.
            ToastUtils.showText(response.getMessage());
            owner.markFailed(message);
        }
    }
}
