package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.JsonBean;

/**
 * Reply to a sent message: {"msgid": the id the server gave it}.
 */
public class MsgIdResponse extends JsonBean {

    private long msgId;

    public long getMsgId() {
        return msgId;
    }

    @Override
    public void parseJson(String json) {
        msgId = getJsonObject(json).optLong("msgid");
    }
}
