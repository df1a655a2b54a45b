package com.jalrovan.mumu.module.zone;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

/**
 * topicList and topicHistory: the summary line, the cursor to page on from, and a page of Topics
 * under "topics".
 */
public class TopicListResult extends JsonBean {
    private String summary;
    private int cursor;
    private PageInfo topics;

    public String getSummary() {
        return summary;
    }

    public int getCursor() {
        return cursor;
    }

    public PageInfo getTopics() {
        return topics;
    }

    @Override
    public void parseJson(String js) {
        org.json.JSONObject json = getJsonObject(js);
        summary = json.optString("summary");
        cursor = json.optInt("cursor");
        topics = getPageInfo(json.optJSONObject("topics"), Topics.class);
    }
}
