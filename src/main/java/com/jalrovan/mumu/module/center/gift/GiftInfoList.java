/*
 * Parses the "info" array into a list of GiftStat entries.
 */
package com.jalrovan.mumu.module.center.gift;

import java.util.List;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class GiftInfoList extends JsonBean {

    private List list = null;

    public List getList() {
        return list;
    }

    @Override
    public void parseJson(String content) {
        JSONObject jObject = getJsonObject(content);
        // A missing or empty array leaves list null, so callers of getList must handle null.
        if(jObject.optJSONArray("info") != null && jObject.optJSONArray("info").length() > 0){
            list = getBaseDataList(jObject.optJSONArray("info"), GiftStat.class);
        }

    }

}
