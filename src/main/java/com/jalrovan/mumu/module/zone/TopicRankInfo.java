package com.jalrovan.mumu.module.zone;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.center.profile.UserInfo;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A topic's chat room as joining it answers (and as its join and leave messages carry it): the
 * topic, its owner, the room's chat tag, how many are in it and the first of them.
 */
public class TopicRankInfo extends JsonBean {
    private long tid;
    private long uid;
    private String tag;
    private String nickname;
    private String title;
    private int total;
    private ArrayList<UserInfo> members = new ArrayList<UserInfo>();

    public long getTid() {
        return tid;
    }

    public long getUid() {
        return uid;
    }

    public String getTag() {
        return tag;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<UserInfo> getMembers() {
        return members;
    }

    @Override
    public void parseJson(String js) {
        JSONObject json = getJsonObject(js);
        tid = json.optLong("tid");
        uid = json.optLong("owner");
        tag = json.optString("tag");
        nickname = json.optString("nickname");
        title = json.optString("title");
        total = json.optInt("total");
        members = new ArrayList<UserInfo>(getBaseDataList(json.optJSONArray("members"), UserInfo.class));
    }
}
