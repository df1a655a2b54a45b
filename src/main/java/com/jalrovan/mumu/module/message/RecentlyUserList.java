/*
 * Recent-contact list response: parseJson reads the last message id and a page of users, each
 * built as a RecentlyUserList$RecentlyUser.
 */
package com.jalrovan.mumu.module.message;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONObject;

/**
 * 联系人列表bean（包含联系人id的列表）
 */
public class RecentlyUserList extends JsonBean{
    private PageInfo users;
    private long lastMsgId;

    public PageInfo getUsers() {
        return users;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jsonObject = getJsonObject(json);
        // optLong gives 0 when last_msgid is missing or not numeric, so an absent id reads as 0.
        setLastMsgId(jsonObject.optLong("last_msgid"));
        users = getPageInfo(jsonObject.optJSONObject("users"), RecentlyUserList$RecentlyUser.class);
    }
}
