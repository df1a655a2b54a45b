/*
 * Represents one invitable user read from JSON, including an online flag that drives its ordering.
 * compareTo delegates to compareOnline, so sorting a list puts online users ahead of offline ones.
 * The status key is read both as an int and, when it is an object, for show and extra.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class InviteUser extends JsonBean implements Comparable{

    public int uid;
    public int age;
    public String avatar;
    public int payFlag;
    public String nickname;
    public String province;
    public String city;
    public Integer planeNum;
    public int status;
    public int gender;
    public boolean online;

    public String show;
    public JSONObject extra;

    /**
     * 按在线状态比较，在线用户排在前面
     */
    public int compareOnline(InviteUser user) {
        // Example: this online and user offline gives -1, so this sorts first; the reverse gives
        // 1; equal flags give 0.
        return user.online == this.online ? 0 : (user.online && !this.online) ? 1 : -1;
    }

    @Override
    public int compareTo(Object o) {
        return compareOnline((InviteUser)o);
    }

    @Override
    public void parseJson(String json) {
        JSONObject userInfo = getJsonObject(json);
        this.uid = userInfo.optInt("uid");
        this.age = userInfo.optInt("age");
        this.avatar = userInfo.optString("avatar");
        this.payFlag = userInfo.optInt("is_pay");
        this.nickname = userInfo.optString("nickname");
        this.province = userInfo.optString("province");
        this.planeNum = userInfo.optInt("plane_num");
        this.city = userInfo.optString("city");
        this.status = userInfo.optInt("status");
        this.gender = userInfo.optInt("gender");
        this.online = userInfo.optBoolean("online");

        // The "status" value may be a plain number or absent rather than an object.
        JSONObject status = userInfo.optJSONObject("status");
        if (status != null) {
            this.show = status.optString("show");
            this.extra = status.optJSONObject("extra");
        }
    }
}
