/*
 * Parses a string id from the id key of a JSON object; a missing key yields an empty string
 * through optString.
 */
package com.jalrovan.mumu.module.game.data;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class GameIdInfo extends JsonBean {
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void parseJson(String source) {
        JSONObject json = getJsonObject(source);
        setId(json.optString("id"));
    }
}
