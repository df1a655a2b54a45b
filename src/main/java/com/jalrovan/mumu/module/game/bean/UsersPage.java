/*
 * Parses the "users" object of a response into a PageInfo through getPageInfo, with PlazaUser as
 * the item class; getPage returns null until parseJson runs.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;
import com.jalrovan.mumu.module.game.api.bean.PlazaUser;

/**
 * Paged list of users whose items are PlazaUser (a UserDetail).
 */
public class UsersPage extends JsonBean {

    private PageInfo page;

    public PageInfo getPage() {
        return page;
    }

    @Override
    public void parseJson(String json) {
        JSONObject res = getJsonObject(json);
        JSONObject usersObj = res.optJSONObject("users");

        page = getPageInfo(usersObj,PlazaUser.class);
    }
}
