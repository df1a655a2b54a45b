/*
 * Holds an app update description parsed from JSON. parseJson reads the force flag, title, time,
 * download URL and version code through the setters and appends each summary line to the public
 * summary list.
 */
package com.jalrovan.mumu.module.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class UpdateInfo extends JsonBean {
    /**
     * The string fields start as "" so getters return non-null before parsing; optString also
     * yields "" for a missing key.
     */
    private String agent = "";
    private int forceUpdate;
    private String title = "";
    private String time = "";
    private String url = "";
    private int versionCode;
    public List<String> summary = new ArrayList<String>();

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getTitle() {
        return title;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getSummary() {
        return summary;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void parseJson(String jsonStr) {
        JSONObject json = getJsonObject(jsonStr);
        setAgent(json.optString("agent"));
        // is_force is read as an integer, giving 0 when it is absent.
        setForceUpdate(json.optInt("is_force"));
        setTitle(json.optString("title"));
        setTime(json.optString("tm"));
        setUrl(json.optString("url"));
        setVersionCode(json.optInt("ver"));

        // A missing or non-array summary leaves the list unchanged; non-string elements are added
        // in their string form.
        JSONArray array = json.optJSONArray("summary");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                summary.add(array.optString(i));
            }
        }
    }
}
