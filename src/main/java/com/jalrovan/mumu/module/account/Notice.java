/*
 * Holds one pushed notice parsed from a JSON object. parseJson reads each field with org.json opt*
 * calls and stores it through the setters, and the getters expose the values to the screens that
 * list notices.
 */
package com.jalrovan.mumu.module.account;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

/**
 * 消息推送json
 */
public class Notice extends JsonBean {
    private long id;
    private String name;
    private String time;
    private int type;
    private String image;
    private int status;
    private int from;
    private long logId;
    /**
     * Starts true and is never reassigned in this class, so isVisible always returns true.
     */
    private boolean visible = true;

    public void setType(int type) {
        this.type = type;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getName() {
        return name;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String img) {
        this.image = img;
    }

    public int getType() {
        return type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public int getFrom() {
        return from;
    }

    public int getStatus() {
        return status;
    }

    public long getId() {
        return id;
    }

    @Override
    public void parseJson(String jsonStr) {
        // The opt* reads below return 0 or an empty string for a missing key instead of throwing,
        // so a notice with absent fields still parses.
        JSONObject jsonObject = getJsonObject(jsonStr);
        setId(jsonObject.optLong("id"));
        setName(jsonObject.optString("name"));
        setFrom(jsonObject.optInt("from"));
        // The image address arrives under the key "img".
        setImage(jsonObject.optString("img"));
        setLogId(jsonObject.optLong("log_id"));
        setStatus(jsonObject.optInt("status"));
        // The time arrives under "tm" and is kept as the raw string, unparsed.
        setTime(jsonObject.optString("tm"));
        setType(jsonObject.optInt("type"));
    }

}
