/*
 * Parses a follow-list response whose flag field chooses the shape. Flag 1 reads a flat list array
 * of FollowItem and leaves pageInfo unset, flag 2 builds pageInfo from the whole object and leaves
 * list unset, and any other flag sets both to empty containers. user_cnt is read in every case.
 */
package com.jalrovan.mumu.module.center.follow;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FollowList extends JsonBean {

    private int mode;

    private PageInfo pageInfo;

    private List list;

    private int userCount;

    public int getMode() {
        return mode;
    }

    public PageInfo getPageData() {
        return pageInfo;
    }

    public List getList() {
        return list;
    }

    public int getUserCount() {
        return userCount;
    }

    @Override
    public void parseJson(String json) {

        JSONObject obj = getJsonObject(json);

        mode = obj.optInt("flag");

        if (mode == 1) {
            // With flag 1 pageInfo stays null on a fresh instance, so callers must check getMode
            // before using getPageData.
            list = getBaseDataList(obj.optJSONArray("list"), FollowItem.class);
        } else if (mode == 2) {
            // The whole response object is passed, not a nested one as in UserList and PursueList;
            // here list stays null on a fresh instance.
            pageInfo = getPageInfo(obj, FollowItem.class);
        } else {
            // Any other flag, including a missing one read as 0, gives empty, non-null list and
            // pageInfo.
            list = new ArrayList();
            pageInfo = new PageInfo();
        }

        userCount = obj.optInt("user_cnt");
    }
}
