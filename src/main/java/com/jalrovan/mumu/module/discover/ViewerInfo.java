/*
 * Viewer summary holding a viewer count and a LocalTag, filled from one JSON object.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class ViewerInfo extends JsonBean {
    private int viewers;
    private LocalTag localTag;

    public int getViewers() {
        return viewers;
    }

    public LocalTag getLocalTag() {
        return localTag;
    }

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);
        viewers = obj.optInt("viewers");
        // The tag is always created, and it reads the lower-case key localtag. A missing key gives
        // an empty tag rather than null.
        localTag = new LocalTag();
        localTag.parseJson(obj.optString("localtag"));
    }
}
