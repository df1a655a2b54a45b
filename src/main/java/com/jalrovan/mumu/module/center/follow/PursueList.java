/*
 * Parses a response by building PageInfo of FollowItem entries from its pursue_list object,
 * exposed through getPageData.
 */
package com.jalrovan.mumu.module.center.follow;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

public class PursueList extends JsonBean {

    private PageInfo pageInfo;

    public PageInfo getPageData() {
        return pageInfo;
    }

    @Override
    public void parseJson(String json) {
        pageInfo = getPageInfo(getJsonObject(json).optJSONObject("pursue_list"), FollowItem.class);
    }
}
