/*
 * Describes one game area read from JSON: its id and name, the cap_status text, game_plane_type,
 * and the two counts m_num and w_num. parseJson only copies these keys.
 */
package com.jalrovan.mumu.module.game.bean;

import java.io.Serializable;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class GameArea extends JsonBean implements Serializable{

    public String capStatus;
    public int planeType;
    public int id;
    public int mNum;
    public int wNum;
    public String name;

    @Override
    public void parseJson(String json) {
        JSONObject jObj = getJsonObject(json);
        capStatus = jObj.optString("cap_status");
        planeType = jObj.optInt("game_plane_type");
        id = jObj.optInt("id");
        mNum = jObj.optInt("m_num");
        wNum = jObj.optInt("w_num");
        name = jObj.optString("name");
    }
}
