/*
 * Fills a user's profile from JSON. Age, area, avatar, nickname, uid, province and city come from
 * the top level; stype, id, show and the extra object come from a nested status object.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class UserDetail extends JsonBean {

    public int age;
    public int areaId;
    public String avatar;
    public String nickname;
    public int uid;
    public String province;
    public String city;

    public String statusType;
    public int statusId;
    public String show;
    public JSONObject extra;


    @Override
    public void parseJson(String json) {
        JSONObject uInfo = getJsonObject(json);
        age = uInfo.optInt("age");
        areaId = uInfo.optInt("area_id");
        avatar= uInfo.optString("avatar");
        nickname= uInfo.optString("nickname");
        uid= uInfo.optInt("uid");
        province= uInfo.optString("province");
        city= uInfo.optString("city");

        // The input must carry status as a JSON object, since its fields are read here with no
        // check for its absence.
        JSONObject status = uInfo.optJSONObject("status");
        statusType = status.optString("stype");
        statusId = status.optInt("id");
        show = status.optString("show");
        extra = status.optJSONObject("extra");
    }
}
