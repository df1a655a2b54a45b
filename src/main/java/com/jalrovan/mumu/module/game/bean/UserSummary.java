/*
 * Builds a short user summary from the "user_status" object nested in the given JSON, copying
 * profile fields, status and plane count. Only uid, avatar, nickname and status have getters.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class UserSummary extends JsonBean{

    private int  uid;		// 用户编号
    private String avatar;	// 头像地址
    private String nickname;// 玩家昵称
    private int  status;	// 用户状态

    private String city;
    private int flag;
    private int gender;
    private int planeNum;
    private String province;
    private int age;

    public int getUid() {
        return uid;
    }
    public String getAvatar() {
        return avatar;
    }
    public String getNickname() {
        return nickname;
    }
    public int getStatus() {
        return status;
    }

    @Override
    public void parseJson(String json) {
        // The input must contain user_status as a JSON object, since its fields are read with no
        // check for its absence.
        JSONObject user = getJsonObject(json).optJSONObject("user_status");
        age = user.optInt("age");
        avatar = user.optString("avatar");
        city = user.optString("city");
        flag = user.optInt("flag");
        gender = user.optInt("gender");
        planeNum = user.optInt("plane_num");
        status = user.optInt("status");
        nickname = user.optString("nickname");
        uid = user.optInt("uid");
        province = user.optString("province");

    }
}
