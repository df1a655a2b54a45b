/*
 * Parses a response's following flag; a missing key yields false, because optBoolean defaults to
 * false.
 */
package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.bean.net.JsonBean;

public class FollowStatus extends JsonBean {

    private boolean following;

    public void setFollowing(boolean following) {
        this.following = following;
    }

    @Override
    public void parseJson(String json) {
        setFollowing(getJsonObject(json).optBoolean("following"));
    }
}
