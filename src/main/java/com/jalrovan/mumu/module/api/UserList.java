/*
 * Parses a response by handing its users object to getPageInfo with UserProfile as the item type,
 * and exposes the resulting PageInfo through getPageData.
 */
package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONObject;

public class UserList extends JsonBean {
    public static String idKey = "id";
    public static String conditionKey = "condition";

    private PageInfo pageInfo;

    public PageInfo getPageData() {
        return pageInfo;
    }

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);

        pageInfo = getPageInfo(obj.optJSONObject("users"), UserProfile.class);
    }
}
