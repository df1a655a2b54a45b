/*
 * First stage of a two-stage voice send. On an ok upload reply, the returned path becomes the
 * message url, and the message is sent with a NestedFailureCallback that settles its status. A
 * failed upload goes straight to updateStatusAndSend with false.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.UploadResult;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.VoiceMessage;

class UpdateThenRetryCallback implements ResultListener {
    private final ChatMessage message;
    final ChatManager owner;

    UpdateThenRetryCallback(ChatManager chatManager, ChatMessage chatMessage) {
        owner = chatManager;
        message = chatMessage;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            UploadResult result = (UploadResult)response.getData();
            String url = result.getHttpPath();
            ((VoiceMessage)message).setUrl(url);
            NestedFailureCallback nested = new NestedFailureCallback(this, message);
            owner.sendVoiceMessage((VoiceMessage) message, nested);
        } else {
            owner.updateStatusAndSend(response.isOk(), message);
        }
    }
}
