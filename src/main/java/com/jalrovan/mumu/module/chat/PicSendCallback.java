/*
 * Handles the server's answer to a picture message sent from MessageHandler code 6. It records the
 * returned message id through prepareOutgoing, or marks the message failed.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

class PicSendCallback implements ResultListener {

    final MessageHandler handler;
    private final ChatMessage msg;

    PicSendCallback(MessageHandler handler, ChatMessage msg) {
        this.handler = handler;
        this.msg = msg;
    }

    @Override
    public void onResult(Response re) {
        if (re.isSuccess()) {
            // On success the response data is expected to be a MsgIdResponse.
            MsgIdResponse result = (MsgIdResponse) re.getData();
            handler.manager.prepareOutgoing(msg, result.getMsgId());
        } else {
            handler.manager.markFailed(msg);
        }
    }
}
