package com.jalrovan.mumu.module.service;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * Reply to the login packet; only status is read by callers.
 */
public class LoginResponse extends JsonBean {

    private String status = null;
    private String errorCode = null;
    private String errorDesc = null;

    public String getStatus() {

        return status;
    }

    @Override
    public void parseJson(String rawJson) {

        JSONObject jObj = getJsonObject(rawJson);
        // optString yields an empty string for missing keys, so a missing status never equals
        // "ok".
        status = jObj.optString("status");
        errorCode = jObj.optString("ecode");
        errorDesc = jObj.optString("edesc");
    }
}
