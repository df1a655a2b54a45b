package com.jalrovan.mumu.module.zone;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;
import com.jalrovan.mumu.module.center.profile.UserInfo;

/**
 * topicUsers: a page of a room's members under "users".
 */
public class TopicUsersResult extends JsonBean {
    private PageInfo userPage;

    public PageInfo getUserPage() {
        return userPage;
    }

    @Override
    public void parseJson(String js) {
        userPage = getPageInfo(getJsonObject(js).optJSONObject("users"), UserInfo.class);
    }
}
