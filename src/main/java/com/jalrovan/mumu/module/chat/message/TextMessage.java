/*
 * Represents a plain text chat message whose only payload is its content string. It can be built
 * for sending, from a conversation summary map whose last_content holds JSON, from a message map
 * whose content holds JSON, or by parse. toJson writes type, content and tm for parse to read
 * back.
 */
package com.jalrovan.mumu.module.chat.message;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通消息体
 */
public class TextMessage extends ChatMessage {

    private String content;

    public TextMessage() {
    }

    public TextMessage(String from, String to, String content) {
        super(from, to);
        setContent(content);
        setType(MessageType.text.toString());
    }

    public TextMessage(String toLastMsgID, Map params) {
        super(toLastMsgID, params);
        // A missing or empty last_content returns early, so content is not set and no JSON parse
        // error is logged.
        String jsonStr = params.get("last_content") == null ? "" : params.get("last_content").toString();
        if (TextUtils.isEmpty(jsonStr)) return;
        try {
            JSONObject contentJson = new JSONObject(jsonStr);
            setContent(contentJson.optString("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TextMessage(Map params, String toMsgID) {
        super(params, toMsgID);
        String jsonStr = params.get("content") != null ? params.get("content").toString() : "";
        // The raw content text is kept even when it fails to parse, in which case content is not
        // set.
        setContentJson(jsonStr);
        try {
            JSONObject contentJson = new JSONObject(jsonStr);
            setContent(contentJson.optString("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public ChatMessage parse(String json) {
        super.parse(json);
        try {
            JSONObject jobString = new JSONObject(json);
            setType(jobString.optString("type"));
            setContent(jobString.optString("content"));
            setTime(parseTime(jobString.optString("tm")));
            // Unlike the map constructors, parse keeps the whole message JSON as the content JSON.
            setContentJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    /**
     * The cast means the argument must be a TextMessage. tm comes from this instance, not from the
     * argument.
     */
    @Override
    public String toJson(ChatMessage chatMessage) {
        JSONObject job = new JSONObject();
        try {
            job.put("type", chatMessage.getType());
            job.put("content", ((TextMessage) chatMessage).getContent());
            job.put("tm", this.getTime());
            return job.toString();
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }


    public void setContent(String content) {
        this.content = content;
    }
}
