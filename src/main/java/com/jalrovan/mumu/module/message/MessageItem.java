package com.jalrovan.mumu.module.message;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * One message between me and a user: its id, sender, kind, words (or what kind it was) and time.
 */
public class MessageItem extends JsonBean {
    private long msgid;
    private long uid;
    private String type;
    private String content;
    private long time;

    @Override
    public void parseJson(String js) {
        JSONObject json = getJsonObject(js);
        msgid = json.optLong("msgid");
        uid = json.optLong("uid");
        type = json.optString("type");
        content = json.optString("content");
        time = json.optLong("tm");
    }

    public long getMsgid() {
        return msgid;
    }

    public long getUid() {
        return uid;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
