package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.UploadResult;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.PicMessage;

/**
 * First stage of a two-stage picture send. On an ok upload reply, the returned path becomes the
 * image, and the message is sent with a NestedUploadFailureCallback that settles its status. A
 * failed upload goes to updateStatusAndSend with false.
 */
class UploadThenRetryCallback implements ResultListener {
    private final ChatMessage message;
    final ChatManager owner;

    UploadThenRetryCallback(ChatManager chatManager, ChatMessage chatMessage) {
        owner = chatManager;
        message = chatMessage;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            UploadResult result = (UploadResult)response.getData();
            String url = result.getHttpPath();
            ((PicMessage)message).setImg(url);
            NestedUploadFailureCallback nested = new NestedUploadFailureCallback(this, message);
            owner.sendPicMessage((PicMessage) message, nested);
        } else {
            owner.updateStatusAndSend(response.isOk(), message);
        }
    }
}
