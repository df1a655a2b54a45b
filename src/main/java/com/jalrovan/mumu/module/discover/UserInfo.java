/*
 * JSON-backed profile of a discovered user. parseJson reads one JSON object into identity,
 * location, rank and status fields, builds an optional LocalTag, and turns the coordinates into
 * display text through LocationMgr. Most fields are private and set through setters, but lat, lng,
 * score, distance and time are public and can be written directly.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.utils.LocationMgr;

import java.io.Serializable;

import org.json.JSONObject;

public class UserInfo extends JsonBean implements Serializable {
    private String age;
    private String avatar;
    /**
     * Boxed so they are null before parseJson runs; after parsing they hold optDouble results,
     * which are NaN rather than null when the key is missing.
     */
    public Double lat;
    public Double lng;
    private int online;
    private long uid;
    private String nickname;
    private String height;
    private String province;
    private boolean hasLocalTag;
    private LocalTag localTag;
    private String city;
    private int grade;
    private int gender;
    public int score;
    /**
     * Default display text, kept until parseJson replaces it with the result of
     * LocationMgr.formatDistance.
     */
    public String distance = "50米";
    private int certifyLevel;
    private String status;
    private boolean following;

    private boolean hidden;
    public String time;

    public String getDistance() {
        return distance;
    }

    public UserInfo() {
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isFollowing() {
        return following;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each opt* call falls back to the org.json default when a key is missing: an empty string, 0
     * or false. A partial JSON object therefore still parses without throwing.
     */
    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);
        setAge(obj.optString("age"));
        setAvatar(obj.optString("avatar"));
        setNickname(obj.optString("nickname"));
        setHeight(obj.optString("height"));
        setOnline(obj.optInt("online"));
        setAvatar(obj.optString("avatar"));
        setUid(obj.optLong("uid"));
        setProvince(obj.optString("province"));
        setCity(obj.optString("city"));
        setGrade(obj.optInt("grade"));
        gender = obj.optInt("gender");
        // hasLocalTag decides whether the nested localTag object is parsed at all.
        hasLocalTag = obj.optBoolean("hasLocalTag");

        // When the flag is false, localTag is left as it was: null on a fresh instance. Callers of
        // getLocalTag must handle null.
        if (hasLocalTag) {
            localTag = new LocalTag();
            localTag.parseJson(obj.optString("localTag"));
        }

        score = obj.optInt("score");
        // lng is passed before lat to formatDistance. Missing coordinates reach it as NaN values.
        lat = obj.optDouble("lat");
        lng = obj.optDouble("lng");
        distance = LocationMgr.formatDistance(lng, lat);
        // The JSON key is certify_level, while time comes from the key tm.
        certifyLevel = obj.optInt("certify_level");
        this.setFollowing(obj.optBoolean("following"));
        this.setTime(obj.optString("tm"));
        // Only the show string of the nested status object is kept. If the object is absent,
        // status keeps its previous value, which is null on a fresh instance.
        JSONObject status = obj.optJSONObject("status");
        if (status != null)
            this.setStatus(status.optString("show"));
    }

    public int getGender() {
        return gender;
    }


    public int getCertifyLevel() {
        return certifyLevel;
    }

    public LocalTag getLocalTag() {
        return localTag;
    }

    public boolean isValid() {
        return hasLocalTag;
    }

    public boolean hasLocalTagFlag() {
        return hasLocalTag;
    }
}
