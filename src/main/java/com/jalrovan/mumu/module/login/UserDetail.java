/*
 * Holds a user record parsed from a server reply; the login, sign-up, third-party and
 * username-check callbacks read uid, sid, exists, ifNew and nickname from it. parseJson first
 * fills every field from top-level keys, then the ifnew value decides whether a nested object
 * replaces some of them.
 */
package com.jalrovan.mumu.module.login;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户数据
 */
public class UserDetail extends JsonBean {
    private int uid;
    private String sid;
    /**
     * Copied by CheckUnameCallback into LoginManager.cache under "idexists".
     */
    private int exists;

    private String nickname;
    private int sex;
    private int age;
    private String imgUrl;
    /**
     * 1 and 2 select the nested replacements in parseJson, and ThirdLoginCallback branches on the
     * same two values.
     */
    private int ifNew;
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setIfNew(int ifNew) {
        this.ifNew = ifNew;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getIfNew() {
        return ifNew;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setExists(int exists) {
        this.exists = exists;
    }

    public String getSid() {
        return this.sid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getExists() {
        return exists;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUid() {
        return this.uid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getNickname() {
        return this.nickname;
    }


    @Override
    public void parseJson(String content) {
        JSONObject object = getJsonObject(content);
        // Missing keys fall back to org.json defaults, 0 from optInt and "" from optString, so an
        // absent uid reads as 0.
        setUid(object.optInt("uid"));
        setSid(object.optString("sid"));

        setNickname(object.optString("nickname"));
        setSex(object.optInt("sex"));
        setAge(object.optInt("age"));
        setImgUrl(object.optString("img"));
        setExists(object.optInt("exists"));

        setIfNew(object.optInt("ifnew"));
        int ifNew = getIfNew();
        // For ifnew 1, nickname, sex and image come from the "wxinfo" object and openid is set
        // only here; if that object is missing, getJSONObject throws before any setter runs, so
        // the top-level values stay.
        if (ifNew == 1) { // 微信信息
            try {
                JSONObject wxInfo = object.getJSONObject("wxinfo");
                setNickname(wxInfo.optString("nickname"));
                setSex(wxInfo.optInt("sex"));
                setImgUrl(wxInfo.optString("headimgurl"));
                setOpenid(wxInfo.optString("openid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (ifNew == 2) { // 用户关联
            // For ifnew 2, uid and sid are replaced by those in "oldinfo", the ones
            // ThirdLoginCallback then stores and logs in with.
            try {
                JSONObject oldInfo = object.getJSONObject("oldinfo");
                setUid(oldInfo.optInt("uid"));
                setSid(oldInfo.optString("sid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public String toString() {
        // openid and ifNew are not part of this text.
        return "UserDetail [uid=" + uid + ", sid=" + sid + ", exists="
                + exists + ", nickname=" + nickname + ", sex=" + sex
                + ", age=" + age + ", imgUrl=" + imgUrl + "]";
    }
}
