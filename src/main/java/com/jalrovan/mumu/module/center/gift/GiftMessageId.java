/*
 * Reads only a message id, here as an int, from the "msgid" key.
 */
package com.jalrovan.mumu.module.center.gift;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class GiftMessageId  extends JsonBean {

    int msgid;

    @Override
    public void parseJson(String content) {
        JSONObject object = getJsonObject(content);
        msgid = object.optInt("msgid");
    }
}
