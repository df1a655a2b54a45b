/*
 * Holds one top-rank user from JSON: uid, nickname, avatar, gender and age, plus a count num, each
 * read with optInt or optString so absent keys give defaults.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class TopRankEntry extends JsonBean {

    public int gender;
    public String nickname;
    public String avatar;
    public int num;
    public int uid;
    public int age;

    @Override
    public void parseJson(String json) {
        JSONObject rank= getJsonObject(json);
        gender= rank.optInt("gender");
        nickname= rank.optString("nickname");
        avatar  = rank.optString("avatar");
        num= rank.optInt("num");
        uid= rank.optInt("uid");
        age= rank.optInt("age");
    }
}
