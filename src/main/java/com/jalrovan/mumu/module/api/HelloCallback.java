/*
 * Runs after a say-hello request. On a successful response with non-empty text, it builds a
 * SayHelloMessage from the target uid as a string, the server-returned message ID and the text. It
 * then stores the message's own JSON as its content and saves it through
 * DataCenter.updateLetterItem.
 */
package com.jalrovan.mumu.module.api;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.database.DataCenter;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.chat.MsgIdResponse;
import com.jalrovan.mumu.module.chat.message.SayHelloMessage;

class HelloCallback implements ResultListener {

    final ServerApi owner;

    /**
     * Holds the msg text that sayHello passes in, not a user identifier.
     */
    private final String target;

    private final long targetUid;

    HelloCallback(ServerApi owner, String target, long targetUid) {
        this.owner = owner;
        this.target = target;
        this.targetUid = targetUid;
    }


    @Override
    public void onResult(Response result) {
        if (result.isSuccess()) {
            MsgIdResponse data = ((MsgIdResponse) result.getData());

            // Null or empty text stores nothing, even when the request succeeded.
            if (!TextUtils.isEmpty(target)) {
                SayHelloMessage msgItem = new SayHelloMessage(String.valueOf(targetUid), data.getMsgId(), target);
                msgItem.setContent(msgItem.toJson(msgItem));
                DataCenter.getInstance().updateLetterItem(msgItem);
            }
        }
    }
}
