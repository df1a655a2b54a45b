/*
 * Represents an image chat message whose payload is the img value. The sending constructor sets it
 * directly, the map constructor reads it from the content JSON, and parse and toJson move type,
 * img and tm as a flat JSON object. getContent and setContent are routed to img, so generic
 * content code reads and writes the image.
 */
package com.jalrovan.mumu.module.chat.message;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息体
 */
public class PicMessage extends ChatMessage {

    private String img;
    /**
     * toJson never writes localPath or extra, so both are lost on a JSON round trip.
     */
    private String localPath;
    private String extra;

    public PicMessage() {
    }

    public PicMessage(String from, String to, String img) {
        super(from, to);
        setImg(img);
        setType(MessageType.pic.toString());
    }

    public PicMessage(String toLastMsgID, Map params) {
        super(toLastMsgID, params);
    }

    /**
     * On empty or malformed content JSON the raw text is still kept as content JSON, but img is
     * not set.
     */
    public PicMessage(Map params, String toMsgID) {
        super(params, toMsgID);
        String jsonStr = params.get("content") != null ? params.get("content").toString() : "";
        setContentJson(jsonStr);
        try {
            JSONObject contentJson = new JSONObject(jsonStr);
            setImg(contentJson.optString("img"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    public String getImg() {
        return img;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public ChatMessage parse(String json) {
        super.parse(json);
        try {
            JSONObject jobString = new JSONObject(json);
            setType(jobString.optString("type"));
            // tm is stored as text and converted by parseTime.
            setTime(parseTime(jobString.optString("tm")));
            setImg(jobString.optString("img"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    /**
     * The cast means the argument must be a PicMessage. tm is taken from this instance, not from
     * the argument.
     */
    @Override
    public String toJson(ChatMessage chatMessage) {
        JSONObject job = new JSONObject();
        try {
            job.put("type", chatMessage.getType());
            job.put("img", ((PicMessage) chatMessage).getImg());
            job.put("tm", getTime());
            return job.toString();
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }


    public void setImg(String img) {
        this.img = img;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * A picture message's content is its image: the local file until it is uploaded.
     */
    @Override
    public String getContent() {
        return getImg();
    }

    @Override
    public void setContent(String content) {
        setImg(content);
    }
}
