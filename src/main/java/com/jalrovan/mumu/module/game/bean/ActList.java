/*
 * Wraps the activities of a response: parseJson passes the "acts" array with ActInfo.class to the
 * inherited getBaseDataList and stores the result for getActs.
 */
package com.jalrovan.mumu.module.game.bean;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class ActList extends JsonBean {

    private ArrayList acts = null;
    public ArrayList getActs() {
        return acts;
    }
    @Override
    public void parseJson(String json) {
        JSONObject jObj = getJsonObject(json);
        acts = (ArrayList)getBaseDataList(jObj.optJSONArray("acts"),ActInfo.class);
    }
}
