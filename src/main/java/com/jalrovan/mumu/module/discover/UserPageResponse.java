/*
 * Wraps a response whose users object is a paged list of UserInfo entries.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONObject;

public class UserPageResponse extends JsonBean {
    private PageInfo users;

    public PageInfo getUsers() {
        return users;
    }

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);
        // If users is missing or not an object, the field stays null, so getUsers can return null
        // after a parse.
        if (obj.optJSONObject("users") != null)
            users = getPageInfo(obj.optJSONObject("users"), UserInfo.class);
    }

}
