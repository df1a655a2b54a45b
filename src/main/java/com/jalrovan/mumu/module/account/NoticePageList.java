/*
 * Parses a page of notices: the "pages" object supplies the paging data and each element of the
 * "list" array becomes a Notice, both handed to PageInfo.parsePage.
 */
package com.jalrovan.mumu.module.account;

import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONObject;

/**
 * 包含分页信息 和 消息列表
 */
public class NoticePageList extends PageInfo {

    @Override
    public void parseJson(String jsonStr) {
        JSONObject jsonObject = getJsonObject(jsonStr);
        parsePage(jsonObject.optJSONObject("pages"), jsonObject.optJSONArray("list"), Notice.class);
    }


}
