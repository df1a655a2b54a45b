/*
 * Parses a game detail response in one pass. award_list becomes AwardRecord items and area_list
 * becomes GameArea items through getBaseDataList. The nested "game" object then supplies the id,
 * name, info and the img url, which is stored as imageUrl.
 */
package com.jalrovan.mumu.module.game.bean;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class GameDetail extends JsonBean {

    public int id;
    public String name;
    public String info;
    public String imageUrl;

    private ArrayList awardList, areaList;

    public ArrayList getAreaList() {
        return areaList;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jData = getJsonObject(json);
        awardList = (ArrayList) getBaseDataList(jData.optJSONArray("award_list"), AwardRecord.class);
        areaList = (ArrayList) getBaseDataList(jData.optJSONArray("area_list"), GameArea.class);
        JSONObject jObj = jData.optJSONObject("game");
        id = jObj.optInt("id");
        name = jObj.optString("name");
        info = jObj.optString("info");
        imageUrl = jObj.optString("img");
    }
}
