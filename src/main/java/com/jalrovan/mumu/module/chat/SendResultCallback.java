/*
 * Forwards the result of a request for one DeleteMessage to the manager's dispatchToListeners. It
 * passes the two strings it was built with, kept as key and tag, along with the reply's ok flag.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.chat.message.DeleteMessage;

class SendResultCallback implements ResultListener {
    private final String key;
    private final String tag;
    private final DeleteMessage context;
    final ChatManager owner;

    SendResultCallback(ChatManager chatManager, String msgId, String eid, DeleteMessage chatMsg) {
        owner = chatManager;
        key = msgId;
        tag = eid;
        context = chatMsg;
    }

    @Override
    public void onResult(Response response) {
        owner.dispatchToListeners(key, tag, response.isOk(), context);
    }
}
