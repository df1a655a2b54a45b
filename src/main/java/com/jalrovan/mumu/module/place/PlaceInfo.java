package com.jalrovan.mumu.module.place;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A date place: its name, address, position and picture; state is the list's selection mark.
 */
public class PlaceInfo extends JsonBean implements Serializable {
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private String imageUrl;
    private int state;

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        name = o.optString("name");
        address = o.optString("address");
        latitude = o.optDouble("lat");
        longitude = o.optDouble("lng");
        imageUrl = o.optString("img");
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

    public String getImageUrl() {
        return imageUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
