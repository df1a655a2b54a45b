package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * A comment on a dynamic: its id, text and time, and who wrote it.
 */
public class Comment extends JsonBean {
    private final CommentInfo commentInfo = new CommentInfo();
    private long uid;
    private String nickname;
    private String avatar;

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        commentInfo.commentId = o.optInt("id");
        commentInfo.content = o.optString("content");
        commentInfo.time = o.optString("tm");
        uid = o.optLong("uid");
        nickname = o.optString("nickname");
        avatar = o.optString("avatar");
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public static class CommentInfo {
        private int commentId;
        private String content;
        private String time;

        public int getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
