package com.jalrovan.mumu.module.page;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

/**
 * One page of people (items are center.user.UserInfo), as the people lists of the settings get it.
 */
public class PageResult extends JsonBean {
    private PageInfo page = new PageInfo();

    @Override
    public void parseJson(String js) {
        page = getPageInfo(getJsonObject(js).optJSONObject("users"), com.jalrovan.mumu.module.center.user.UserInfo.class);
    }

    /** The page: its people and where it stands among the pages. */
    public PageInfo getList() {
        return page;
    }
}
