/*
 * Recommended-user record: it parses the base user fields, then adds the user's photos, a
 * recommendation reason and a followed flag from the same JSON.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.module.center.photo.MyPhoto;
import com.jalrovan.mumu.module.center.user.User;

import java.util.ArrayList;

import org.json.JSONObject;

public class User_Recommend extends User{

    private ArrayList photos;
    private RecommendReason reason;//推荐人 语录

    private boolean follow; //是否已关注

    /**
     * The reason object is created here and handed this instance, so getReason never returns null
     * and parseJson fills it in place.
     */
    public User_Recommend() {
        reason = new RecommendReason(this);
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean getFollow() {
        return follow;
    }

    public RecommendReason getReason() {
        return reason;
    }

    @Override
    public void parseJson(String json) {
        super.parseJson(json);
        JSONObject jsonObject = getJsonObject(json);
        photos = (ArrayList) getBaseDataList(jsonObject.optJSONArray("photos"),MyPhoto.class);
        reason.parseJson(jsonObject.optString("reason"));
        follow = jsonObject.optBoolean("follow");
    }

}
