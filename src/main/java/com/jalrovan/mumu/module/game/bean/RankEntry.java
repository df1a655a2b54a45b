/*
 * Holds one ranking row from JSON: a name, the img url stored as imageUrl, and an integer num.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class RankEntry extends JsonBean {

    public String name;
    public String imageUrl;
    public int num;

    @Override
    public void parseJson(String json) {
        JSONObject rankEntry = getJsonObject(json);
        name  = rankEntry.optString("name");
        imageUrl= rankEntry.optString("img");
        num   = rankEntry.optInt("num");
    }
}
