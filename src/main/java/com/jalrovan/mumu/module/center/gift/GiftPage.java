/*
 * Parses a paged list of GiftDetail records; when "list" is missing or empty, the page parser is
 * skipped and the inherited page state stays as it was.
 */
package com.jalrovan.mumu.module.center.gift;

import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONObject;

public class GiftPage extends PageInfo{

    @Override
    public void parseJson(String content) {

        JSONObject object = getJsonObject(content);
        if(object.optJSONArray("list") != null && object.optJSONArray("list").length() > 0){
            super.parsePage(object.optJSONObject("pages"), object.optJSONArray("list"), GiftDetail.class);
        }

    }
}
