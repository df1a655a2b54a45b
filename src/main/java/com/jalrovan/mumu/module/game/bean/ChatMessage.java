/*
 * Holds one chat message parsed from JSON: room, sender, receiver, times, type, bitmap url and the
 * sender's profile fields, plus a back reference to the ChatHistory given at construction. Its
 * toString yields the "fUid=tUid" key that ChatHistory.findMessage uses to spot repeats.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class ChatMessage extends JsonBean {

    /**所属聊天列表*/
    final ChatHistory history;

    public ChatMessage(ChatHistory history) {
        this.history = history;
    }

    /** 房间号 */
    public int	areaId;

    /** 发送者id */
    public long fUid;

    /** 消息时间 msg_tm */
    public int  msgTime;

    /** 接受者id */
    public long tUid;

    /** 消息时间 tm */
    public String time;

    /** 消息类型 */
    public String type;

    /** 位图消息地址 url */
    public String url;

    public String avatar;
    public String city;
    public String nickname;
    public String province;
    public int age;
    public int flag;

    /** 性别 */
    public int gender;

    public int getGender() {
        return gender;
    }

    @Override
    public void parseJson(String json) {
        JSONObject msg = getJsonObject(json);

        this.areaId  = msg.optInt("area_id");
        this.fUid    = msg.optLong("f_uid");
        // msg_tm is read as an int into msgTime, while tm is kept as text in time; these are two
        // separate keys.
        this.msgTime = msg.optInt("msg_tm");
        this.tUid    = msg.optLong("t_uid");
        this.time    = msg.optString("tm");
        this.type    = msg.optString("type");
        this.url     = msg.optString("url");

        this.avatar  = msg.optString("avatar");
        this.city    = msg.optString("city");
        this.nickname= msg.optString("nickname");
        this.province= msg.optString("province");
        this.age     = msg.optInt("age");
        this.flag    = msg.optInt("flag");
        this.gender  = msg.optInt("gender");
    }

    /** 发送者=接受者，用于查找重复消息 */
    @Override
    public String toString() {
        // Example: fUid 5 and tUid 9 give "5=9"; a message in the opposite direction gives "9=5"
        // and is therefore not treated as a repeat.
        return new StringBuilder(String.valueOf(fUid)).append("=").append(tUid).toString();
    }
}
