package com.jalrovan.mumu.module.zone;

import com.jalrovan.mumu.bean.net.PagedList;

/**
 * What the zone has loaded: the topic list's pages and the room last joined.
 */
public class TopicData {
    public PagedList topicList = new PagedList();
    public TopicRankInfo currentTopic;
}
