package com.jalrovan.mumu.module.zone;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

/**
 * topicTags: a page of tags under "tags", each a ZoneTextBean.
 */
public class TopicTagsResult extends JsonBean {
    private PageInfo tags;

    public PageInfo getTags() {
        return tags;
    }

    @Override
    public void parseJson(String js) {
        tags = getPageInfo(getJsonObject(js).optJSONObject("tags"), ZoneTextBean.class);
    }
}
