/*
 * Extends the parsed UserInfo with the entry's own id and status. parseJson runs the parent parser
 * first, then reads both extra keys from the same JSON, where a missing key yields 0.
 */
package com.jalrovan.mumu.module.center.follow;

import com.jalrovan.mumu.module.center.profile.UserInfo;

import org.json.JSONObject;

public class FollowItem extends UserInfo {

    int itemId;

    int status;

    public int getItemId() {
        return itemId;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void parseJson(String json) {
        super.parseJson(json);
        JSONObject obj = getJsonObject(json);
        itemId = obj.optInt("id");
        status = obj.optInt("status");
    }
}
