/*
 * Passes the outcome of a gift send to ChatManager.updateStatusAndSend, which sets status 1 or 2
 * and notifies the message's listeners again.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

class GiftSendCallback implements ResultListener {

    final ChatManager manager;
    private final ChatMessage msg;

    GiftSendCallback(ChatManager manager, ChatMessage msg) {
        this.manager = manager;
        this.msg = msg;
    }

    @Override
    public void onResult(Response re) {
        manager.updateStatusAndSend(re.isSuccess(), msg);
    }

}
