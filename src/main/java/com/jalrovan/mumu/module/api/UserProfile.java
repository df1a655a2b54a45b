/*
 * Represents one user entry filled by parseJson from a JSON object and read through getters.
 * UserList has getPageInfo build these from its users object. Fields without a matching key in the
 * JSON keep their defaults.
 */
package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class UserProfile extends JsonBean {

    private long uid;

    private String nickname;

    private int age;

    private String avatar;//头像url

    private String province;//省

    private String city;//城

    private int online;

    private int height;

    private int weight;

    private String show;//个人展示语

    private int grade;//等级


    public long getUid() {
        return uid;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;

    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getNickname() {
        return nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getAge() {
        return age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getOnline() {
        return online;
    }

    public int getWeight() {
        return weight;
    }

    public String getProvince() {
        return province;
    }

    public String getShow() {
        return show;
    }

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);

        setUid(obj.optLong("uid"));
        setNickname(obj.optString("nickname"));
        setAge(obj.optInt("age"));
        setAvatar(obj.optString("avatar"));
        setHeight(obj.optInt("height"));
        setGrade(obj.optInt("grade"));
        setProvince(obj.optString("province"));
        setCity(obj.optString("city"));
        setShow(obj.optString("show"));
        setOnline(obj.optInt("online"));
    }
}
