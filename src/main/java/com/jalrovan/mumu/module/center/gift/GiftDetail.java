/*
 * A received gift: the GiftGoods fields plus a record id, a status, the sending user and a time.
 * parseJson first runs the parent parse on the same content, then reads the extra keys; a fresh
 * UserInfo parses the sender from the "fromuser" string.
 */
package com.jalrovan.mumu.module.center.gift;

import com.jalrovan.mumu.module.center.profile.UserInfo;

import org.json.JSONObject;

public class GiftDetail extends GiftGoods {

    long id;
    int stat;
    UserInfo sender;
    String time;

    public long getId() {
        return id;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public UserInfo getSender() {
        return sender;
    }

    public String getTime() {
        return time;
    }

    public int getStat() {
        return stat;
    }

    @Override
    public void parseJson(String content) {
        super.parseJson(content);

        JSONObject object = getJsonObject(content);

        sender = new UserInfo();
        sender.parseJson(object.optString("fromuser"));
        time = object.optString("time");
        id = object.optLong("id");
        stat = object.optInt("stat");
    }
}
