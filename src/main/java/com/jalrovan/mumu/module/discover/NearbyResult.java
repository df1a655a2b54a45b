package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

/**
 * One page of the people near me, nearest first (items are center.user.UserInfo).
 */
public class NearbyResult extends JsonBean {
    private PageInfo page = new PageInfo();

    @Override
    public void parseJson(String js) {
        page = getPageInfo(getJsonObject(js).optJSONObject("users"), com.jalrovan.mumu.module.center.user.UserInfo.class);
    }

    public PageInfo getPage() {
        return page;
    }
}
