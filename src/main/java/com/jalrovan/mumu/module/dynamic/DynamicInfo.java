package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One dynamic as the server sends it: type 1 a post, 2 a puzzle (its picture and level), 3 a post
 * shared to everyone; its text, pictures, place, time and counts.
 */
public class DynamicInfo extends JsonBean {
    private long id;
    private long uid;
    private int type;
    private String content;
    private ArrayList imageUrls = new ArrayList();
    private String place;
    private String createTime;
    private int commentCount;
    private int praiseCount;
    private int difficulty;

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        id = o.optLong("id");
        uid = o.optLong("uid");
        type = o.optInt("type");
        content = o.optString("content");
        place = o.optString("place");
        createTime = o.optString("tm");
        commentCount = o.optInt("comments");
        praiseCount = o.optInt("praises");
        difficulty = o.optInt("difficulty");
        JSONArray pics = o.optJSONArray("pics");
        for (int i = 0; pics != null && i < pics.length(); i++) {
            imageUrls.add(pics.optString(i));
        }
    }

    public long getId() {
        return id;
    }

    public long getDynamicId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public ArrayList getImageUrls() {
        return imageUrls;
    }

    public String getPlace() {
        return place;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getDifficulty() {
        return difficulty;
    }
}
