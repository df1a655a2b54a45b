/*
 * Stores one user attached to an award record; every field is a plain optInt or optString read, so
 * missing keys give 0 or an empty string.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class AwardUser extends JsonBean {

    public int age;
    public String avatar;
    public int flag;
    public int gender;
    public int grade;
    public int uid;
    public String nickname;

    @Override
    public void parseJson(String json) {
        JSONObject jUser = getJsonObject(json);
        age = jUser.optInt("age");
        avatar = jUser.optString("avatar");
        flag = jUser.optInt("flag");
        gender = jUser.optInt("gender");
        grade = jUser.optInt("grade");
        uid = jUser.optInt("uid");
        nickname = jUser.optString("nickname");
    }
}
