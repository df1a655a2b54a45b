/*
 * Stores one user row of a paged list parsed from JSON. compareTo orders entries by ascending
 * status through Integer.compareTo, and getGenderLabel turns the gender code into a Chinese label.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class UserListEntry extends JsonBean implements Comparable {

    public int uid;
    public int age;
    public String avatar;
    public int flag;
    public int payFlag;
    public String nickname;
    public String province;
    public String city;
    public Integer planeNum;
    public Integer status; // 用户状态
    public int gender;


    public int compareStatus(UserListEntry entry) {
        // status is an Integer set only by parseJson, so both entries must be parsed before they
        // are compared. Example: status 1 against 3 gives a negative value, placing the first
        // entry ahead.
        return this.status.compareTo(entry.status);
    }

    public String getGenderLabel() {
        // Only gender 1 gives 男; 0, 2 or a missing key all give 女.
        return gender==1?"男":"女";
    }

    @Override
    public int compareTo(Object o) {
        return compareStatus((UserListEntry)o);
    }

    @Override
    public void parseJson(String json) {

        JSONObject user = getJsonObject(json);

        this.uid = user.optInt("uid");
        this.age = user.optInt("age");
        this.avatar = user.optString("avatar");
        this.flag = user.optInt("flag");
        this.payFlag = user.optInt("is_pay");
        this.nickname = user.optString("nickname");
        this.province = user.optString("province");
        this.planeNum = user.optInt("plane_num");
        this.city = user.optString("city");
        this.status = user.optInt("status");
        this.gender = user.optInt("gender");
    }

}
