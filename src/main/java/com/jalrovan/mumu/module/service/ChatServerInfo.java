package com.jalrovan.mumu.module.service;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Address, port and key for the chat socket, parsed from the key request reply.
 */
public class ChatServerInfo extends JsonBean {

    private String address = null;
    private int    port    = 0;
    private long   key     = 0;

    public boolean isValid() {

        // All three must be present; optInt/optLong default missing values to 0, which this check
        // rejects.
        return !TextUtils.isEmpty(address) && port != 0 && key != 0;
    }

    public String getAddress() {

        return address;
    }

    public int getPort() {

        return port;
    }

    public long getKey() {

        return key;
    }

    /**
     * Produces the {"key":...} body sent in the login packet.
     */
    public String toKeyJson() {

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("key", getKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj.toString();
    }

    @Override
    public void parseJson(String rawJson) {

        JSONObject jObj = getJsonObject(rawJson);
        address = jObj.optString("address");
        port = jObj.optInt("port");
        key = jObj.optLong("key");
    }

}
