package com.jalrovan.mumu.module.place;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Where one side of a date is: their workplace's name and address, position, avatar and gender.
 */
public class UserLocation extends JsonBean implements Serializable {
    private long uid;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private String avatar;
    private int gender;

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        uid = o.optLong("uid");
        name = o.optString("name");
        address = o.optString("address");
        latitude = o.optDouble("lat");
        longitude = o.optDouble("lng");
        avatar = o.optString("avatar");
        gender = o.optInt("gender");
    }

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }
}
