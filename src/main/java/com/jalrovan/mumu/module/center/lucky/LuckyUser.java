/*
 * One user in a lucky list, with time, uid, avatar, nickname, grade, gender and tag read from
 * JSON.
 */
package com.jalrovan.mumu.module.center.lucky;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class LuckyUser extends JsonBean {

    String time;
    long uid;
    String avatar;
    String nickname;
    int grade;
    int gender;
    String tag;

    public String getTime() {
        return time;
    }

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void parseJson(String content) {

        JSONObject jsonObject = getJsonObject(content);
        // The time is read from the short key "tm", not from "time" as in the other records.
        time = jsonObject.optString("tm");
        // Numeric fields absent from the object parse as zero.
        uid = jsonObject.optLong("uid");
        avatar = jsonObject.optString("avatar");
        nickname = jsonObject.optString("nickname");
        grade = jsonObject.optInt("grade");
        gender = jsonObject.optInt("gender");
        tag = jsonObject.optString("tag");

    }
}
