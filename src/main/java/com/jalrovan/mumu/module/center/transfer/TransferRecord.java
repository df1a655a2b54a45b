/*
 * One transfer entry: a sender parsed by a new UserInfo from the "fromuser" string, a time, and a
 * coin amount stored as an int.
 */
package com.jalrovan.mumu.module.center.transfer;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.center.profile.UserInfo;

import org.json.JSONObject;

/**
 *
 * 转账记录
 */
public class TransferRecord extends JsonBean {

    UserInfo sender;
    String time;
    int coin;

    public UserInfo getSender() {
        return sender;
    }

    public String getTime() {
        return time;
    }

    public int getCoin() {
        return coin;
    }

    @Override
    public void parseJson(String content) {

        JSONObject object = getJsonObject(content);
        sender = new UserInfo();
        // The sender object is always created, even when "fromuser" is absent and the lookup
        // yields an empty string.
        sender.parseJson(object.optString("fromuser"));

        time = object.optString("time");
        coin = object.optInt("coin");

    }
}
