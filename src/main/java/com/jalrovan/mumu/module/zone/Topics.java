package com.jalrovan.mumu.module.zone;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic of the list: its author, tag, title, start time, people in its room, trend, place,
 * priority (above 0 is pinned on top), up to three pictures and its latest two messages.
 */
public class Topics extends JsonBean {
    private long tid;
    private long uid;
    private String avatar;
    private String nickname;
    private String tag;
    private String title;
    private long tm;
    private int online;
    private String trend;
    private int priority;
    private double lat;
    private double lng;
    private ArrayList pics = new ArrayList();
    private List messages = new ArrayList();

    /**
     * A message shown under a topic: who said it and what.
     */
    public static class MessageComment extends JsonBean {
        private String avatar;
        private String nickname;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        @Override
        public void parseJson(String js) {
            JSONObject json = getJsonObject(js);
            avatar = json.optString("avatar");
            nickname = json.optString("nickname");
            content = json.optString("content");
        }
    }

    public long getTid() {
        return tid;
    }

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public long getTm() {
        return tm;
    }

    public int getOnline() {
        return online;
    }

    public String getTrend() {
        return trend;
    }

    public int getPriority() {
        return priority;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public ArrayList getPics() {
        return pics;
    }

    public List getMessages() {
        return messages;
    }

    @Override
    public void parseJson(String js) {
        JSONObject json = getJsonObject(js);
        tid = json.optLong("tid");
        uid = json.optLong("uid");
        avatar = json.optString("avatar");
        nickname = json.optString("nickname");
        tag = json.optString("tag");
        title = json.optString("title");
        tm = json.optLong("tm");
        online = json.optInt("online");
        trend = json.optString("trend");
        priority = json.optInt("priority");
        lat = json.optDouble("lat");
        lng = json.optDouble("lng");
        JSONArray array = json.optJSONArray("pics");
        for (int i = 0; array != null && i < array.length(); i++) {
            pics.add(array.optString(i));
        }
        messages = getBaseDataList(json.optJSONArray("msgs"), MessageComment.class);
    }
}
