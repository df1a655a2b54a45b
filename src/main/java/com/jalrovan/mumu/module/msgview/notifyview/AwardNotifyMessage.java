/*
 * Holds one prize broadcast parsed from a JSON string. parseJson() fills the type plus the user,
 * prize, multiplier and unit fields, and the getters expose the values that AwardNotifyView
 * displays.
 */
package com.jalrovan.mumu.module.msgview.notifyview;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 中奖广播消息。
 */
public class AwardNotifyMessage extends NotifyMessage {

    private long userId;     // 用户ID
    private String nickname;       // 昵称
    private String avatar;     // 头像
    private int rate;         // 中奖倍数
    private String prizeName = null;      // 奖品名
    private String time = null;           // 时间
    private String unit = null;           // 量词

    public String getAvatar() {
        return avatar;
    }

    public int getRate() {
        return rate;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject json = getJsonObject(jsonStr);

        // An absent or empty "type" falls back to "plane_award", so every parsed message carries a
        // type.
        String type = json.optString("type");
        if(TextUtils.isEmpty(type)) {
            setType("plane_award");
        }else{
            setType(json.optString("type"));
        }

        // optLong and optInt yield 0, and optString yields an empty string, for missing keys, so
        // rate is 0 when absent.
        this.userId = json.optLong("uid");
        this.nickname = json.optString("nickname");
        this.avatar = json.optString("avatar");
        this.rate = json.optInt("rate");
        this.prizeName = json.optString("name");
        this.time = json.optString("tm");
        this.unit = json.optString("unit");
    }
}
