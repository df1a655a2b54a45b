/*
 * Parses an award record's content, name and tm time text, and turns its "user" array into a list
 * built from AwardUser.class through getBaseDataList.
 */
package com.jalrovan.mumu.module.game.bean;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class AwardRecord extends JsonBean {

    public String content;
    public String name;
    public String time;
    public ArrayList users;

    @Override
    public void parseJson(String json) {
        JSONObject jObj = getJsonObject(json);
        content = jObj.optString("content");
        name = jObj.optString("name");
        time = jObj.optString("tm");
        users = (ArrayList) getBaseDataList(jObj.optJSONArray("user"),AwardUser.class);
    }
}
