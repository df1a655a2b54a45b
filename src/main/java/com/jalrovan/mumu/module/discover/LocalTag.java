/*
 * JSON-backed tag record with content, tm and timeout strings and a nested LocalTagRequest.
 * parseJson fills every field from one JSON object, and hasFilter/getFilter return the same values
 * as isHasReq/getReq.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.net.JsonBean;

import java.io.Serializable;

import org.json.JSONObject;

public class LocalTag extends JsonBean implements Serializable {
    String content;
    String tm;
    String timeout;
    LocalTagRequest req;
    private boolean hasReq;

    public String getContent() {
        return content;
    }

    public String getTm() {
        return tm;
    }

    public String getTimeout() {
        return timeout;
    }

    public LocalTagRequest getReq() {
        return req;
    }

    public boolean isHasReq() {
        return hasReq;
    }

    public boolean hasFilter() {
        return hasReq;
    }

    public LocalTagRequest getFilter() {
        return req;
    }

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);
        // Under org.json, optString turns a missing key into an empty string, so these fields are
        // never null after parsing.
        content = obj.optString("content");
        tm = obj.optString("tm");
        timeout = obj.optString("timeout");
        // req is rebuilt on every parse, even when has_req is false or the req key is absent.
        // getReq therefore returns non-null after parsing, and hasReq tells whether it carries
        // data.
        req = new LocalTagRequest();
        req.parseJson(obj.optString("req"));
        hasReq = obj.optBoolean("has_req");
    }
}
