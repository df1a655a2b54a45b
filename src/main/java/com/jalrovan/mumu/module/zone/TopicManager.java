package com.jalrovan.mumu.module.zone;

import android.app.Activity;

import com.jalrovan.mumu.bean.db.ZoneRecord;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.utils.LocationInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子模块: the topic list and its pages, tags, the topic chat rooms (join, leave, members, close,
 * report), publishing and the rooms chatted in; and, as the app's image loader, the loaders of
 * CacheLoader. A room's chat tag is "topic_" + its topic id.
 */
public class TopicManager extends BaseModule implements ResultListener {

    private final TopicData topicData = new TopicData();

    /** The rooms entered: the chat connection relays their messages. */
    private final List<ZoneRecord> records = new ArrayList<ZoneRecord>();

    private String zoneState = "0";

    @Override
    public void initialize() {
    }

    public TopicData getTopicData() {
        return topicData;
    }

    /**
     * 话题列表. "+" pages on after the cursor (the number of topics shown); "=" and "-", or
     * refresh, start again from the top, which replaces the list. pages is how many pages to load.
     */
    public void requestTopicList(int cursor, boolean refresh, String dir, int pages, ResultListener listener) {
        Map params = located();
        params.put("cursor", cursor);
        params.put("refresh", refresh);
        params.put("dir", dir);
        params.put("pn", pages);
        params.put("ps", 10);
        fetchPostWithoutCache(ServerApi.topicList, params, this, listener);
    }

    public void requestTopicPage(int cursor, String dir, int pages, ResultListener listener) {
        requestTopicList(cursor, false, dir, pages, listener);
    }

    /**
     * 话题标签, "adjacent" nearest first.
     */
    public void requestTags(String type, int page, ResultListener listener) {
        Map params = located();
        params.put("type", type);
        params.put("cur", page);
        params.put("ps", 20);
        fetchPostWithoutCache(ServerApi.topicTags, params, null, listener);
    }

    /**
     * 发布话题: duration in hours, pics the uploaded pictures' urls.
     */
    public void publishTopic(String title, String tag, String duration, List pics, ResultListener listener) {
        Map params = located();
        params.put("title", title);
        params.put("tag", tag);
        params.put("duration", duration);
        params.put("pics", new JSONArray(pics));
        fetchPostWithoutCache(ServerApi.topicPublish, params, null, listener);
    }

    /**
     * 进入话题聊天室: on success the room is currentTopic.
     */
    public void joinChatRoom(long tid, ResultListener listener) {
        Map params = new LinkedHashMap();
        params.put("tid", tid);
        fetchPostWithoutCache(ServerApi.topicJoin, params, this, listener);
    }

    /**
     * Joins the room again, as after the chat connection was lost.
     */
    public void loadTopic(long tid, ResultListener listener) {
        joinChatRoom(tid, listener);
    }

    /**
     * Joins the open topic with this tag, the one with the most people in its room, and shows it.
     */
    public void openTopic(Activity activity, String tag) {
        Map params = new LinkedHashMap();
        params.put("tag", tag);
        fetchPostWithoutCache(ServerApi.topicJoin, params, this, new OpenTopicCallback(activity));
    }

    public synchronized boolean hasTopic(String tag) {
        for (ZoneRecord record : records) {
            if (record.getTag().equals(tag)) return true;
        }
        return false;
    }

    public void leaveTopic(long tid, ResultListener listener) {
        removeChatRoom(tid + "");
        Map params = new LinkedHashMap();
        params.put("tid", tid);
        fetchPostWithoutCache(ServerApi.topicLeave, params, null, listener);
    }

    /**
     * Forgets the room, as when its topic has closed.
     */
    public void removeChatRoom(String tid) {
        removeByTag("topic_" + tid);
    }

    public void loadTopicUsers(long tid, int page, ResultListener listener) {
        Map params = new LinkedHashMap();
        params.put("tid", tid);
        params.put("cur", page);
        params.put("ps", 20);
        fetchPostWithoutCache(ServerApi.topicUsers, params, null, listener);
    }

    public void closeTopic(long tid, ResultListener listener) {
        Map params = new LinkedHashMap();
        params.put("tid", tid);
        fetchPostWithoutCache(ServerApi.topicClose, params, null, listener);
    }

    public void reportTopic(long tid, ResultListener listener) {
        Map params = new LinkedHashMap();
        params.put("tid", tid);
        fetchPostWithoutCache(ServerApi.topicReport, params, null, listener);
    }

    /**
     * 聊过的话题, latest first.
     */
    public void requestChatHistory(int page, ResultListener listener) {
        Map params = new LinkedHashMap();
        params.put("cur", page);
        params.put("ps", 10);
        fetchPostWithoutCache(ServerApi.topicHistory, params, null, listener);
    }

    public void setZoneState(String state) {
        zoneState = state;
    }

    public String getZoneState() {
        return zoneState;
    }

    /**
     * A room entered, or one whose message came while it was not on screen.
     */
    public synchronized void addTopic(String tag) {
        if (!hasTopic(tag)) {
            records.add(new ZoneRecord(tag));
        }
    }

    public void markNewTopic(String tag) {
        addTopic(tag);
    }

    public synchronized List<ZoneRecord> getRecords() {
        return new ArrayList<ZoneRecord>(records);
    }

    /**
     * Returns whether there was one.
     */
    public synchronized boolean removeByTag(String tag) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getTag().equals(tag)) {
                records.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * 用户下线: forgets all of it.
     */
    public synchronized void clearData() {
        topicData.topicList.reset();
        topicData.currentTopic = null;
        records.clear();
        zoneState = "0";
    }

    /**
     * Keeps what the list and join replies bring, before their listeners run.
     */
    @Override
    public synchronized void onResult(Response response) {
        if (!response.isSuccess()) return;
        if (response.getApi() == ServerApi.topicList) {
            TopicListResult result = (TopicListResult) response.getData();
            if (result.getTopics().getCurrentPage() <= 1) {
                topicData.topicList.reset();
            }
            topicData.topicList.addPage(result.getTopics());
        } else if (response.getApi() == ServerApi.topicJoin) {
            topicData.currentTopic = (TopicRankInfo) response.getData();
            addTopic(topicData.currentTopic.getTag());
        }
    }

    private static Map located() {
        Map params = new LinkedHashMap();
        LocationInfo location = LocationMgr.getInstance().getLocation();
        params.put("lat", location.latitude);
        params.put("lng", location.longitude);
        return params;
    }
}
