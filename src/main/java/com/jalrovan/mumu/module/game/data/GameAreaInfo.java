/*
 * Parses a game id and area id from the gid and area_id keys of a JSON object; a missing key
 * leaves its value at 0, because optInt defaults to zero.
 */
package com.jalrovan.mumu.module.game.data;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class GameAreaInfo extends JsonBean {
    private int gameId;
    private int areaId;

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    @Override
    public void parseJson(String source) {
        JSONObject json = getJsonObject(source);
        setGameId(json.optInt("gid"));
        setAreaId(json.optInt("area_id"));
    }
}
