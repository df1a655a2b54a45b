/*
 * Reads a gift id and a message id, both as longs, from the "gift_id" and "msgid" keys.
 */
package com.jalrovan.mumu.module.center.gift;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class GiftMessage extends JsonBean {

    // 礼品信息
    long giftId;
    long msgid;

    @Override
    public void parseJson(String content) {
        JSONObject object = getJsonObject(content);
        giftId = object.optLong("gift_id");
        msgid = object.optLong("msgid");

    }
}
