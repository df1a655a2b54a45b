/*
 * Holds one user's profile parsed from a JSON object; parseJson fills every field, and the ready
 * flag can later be changed through setReady and read back as a boolean.
 */
package com.jalrovan.mumu.module.game.bean;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class UserProfile extends JsonBean {

    public int uid;
    public String nickname;
    public int gender, grade, age, ready;
    public int flag;
    public String avatar, token;

    public void setReady(int isReady) {
        this.ready = isReady;
    }

    /**
     * Any nonzero value counts as ready, so both 1 and -1 give true; only 0 gives false.
     */
    public boolean isReady() {
        return ready != 0;
    }

    @Override
    public void parseJson(String source) {
        JSONObject json = getJsonObject(source);
        this.uid = json.optInt("uid");
        this.age = json.optInt("age");
        this.avatar = json.optString("avatar");
        this.gender = json.optInt("gender");
        this.flag = json.optInt("flag");
        this.grade = json.optInt("grade");
        this.nickname = json.optString("nickname");
        this.token = json.optString("token");
        this.ready = json.optInt("is_ready");

    }
}
