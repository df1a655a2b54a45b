/*
 * Parses the "user_list" object into a PageInfo of UserListEntry items through getPageInfo.
 * getUsers returns the page items, or a fresh empty list when there is no page, so edits to that
 * fresh list are not kept.
 */
package com.jalrovan.mumu.module.game.bean;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

public class UserListPage extends JsonBean {

    private PageInfo page;

    public PageInfo getPage() {
        return page;
    }

    public ArrayList getUsers() {
        return page == null ? new ArrayList() : (ArrayList)page.getItems();
    }

    @Override
    public void parseJson(String json) {
        JSONObject res = getJsonObject(json);

        // 用户列表, 解析分页信息
        JSONObject userList = res.optJSONObject("user_list");
        page = getPageInfo(userList, UserListEntry.class);
    }
}
