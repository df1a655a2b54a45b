/*
 * Parses a paged coin history response by handing its "pages" object and "list" array to the
 * shared PageInfo parser, which builds CoinRecord items.
 */
package com.jalrovan.mumu.module.center.coin;

import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoinRecordPage extends PageInfo {

    @Override
    public void parseJson(String content) {

        JSONObject object = getJsonObject(content);
        JSONObject pager = object.optJSONObject("pages");
        JSONArray list = object.optJSONArray("list");
        super.parsePage(pager, list, CoinRecord.class);
    }
}
