package com.jalrovan.mumu.module.message;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * A row of the new-messages list: who wrote to me, the last thing they wrote, when, and how many
 * of their messages came.
 */
public class MsgItem extends JsonBean {
    private long uid;
    private String nickname;
    private String avatar;
    private String content;
    private long time;
    private int count;

    @Override
    public void parseJson(String js) {
        JSONObject json = getJsonObject(js);
        uid = json.optLong("uid");
        nickname = json.optString("nickname");
        avatar = json.optString("avatar");
        content = json.optString("content");
        time = json.optLong("tm");
        count = json.optInt("count");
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

    public long getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }
}
