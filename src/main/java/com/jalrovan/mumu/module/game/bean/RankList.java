/*
 * Parses the "rank" array into RankEntry items through getBaseDataList; getRanks returns null
 * until parseJson has run.
 */
package com.jalrovan.mumu.module.game.bean;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class RankList extends JsonBean {

    private ArrayList ranks;
    public ArrayList getRanks() {
        return ranks;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jObj = getJsonObject(json);
        ranks = (ArrayList)getBaseDataList(jObj.optJSONArray("rank"), RankEntry.class);
    }
}
