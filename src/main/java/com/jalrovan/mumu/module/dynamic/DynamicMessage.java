package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * A notice about my dynamics: who, what (a comment's text, a solved puzzle), on which dynamic, when.
 */
public class DynamicMessage extends JsonBean {
    private long uid;
    private String nickname;
    private String avatar;
    private String content;
    private long dynamicId;
    private String time;

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        uid = o.optLong("uid");
        nickname = o.optString("nickname");
        avatar = o.optString("avatar");
        content = o.optString("content");
        dynamicId = o.optLong("id");
        time = o.optString("tm");
    }

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public String getTime() {
        return time;
    }
}
