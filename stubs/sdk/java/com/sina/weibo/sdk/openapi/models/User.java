// Stand-in for the Weibo SDK: a Weibo user read from the JSON of a user lookup.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONObject;

public class User {
    public String id;
    public String screen_name;

    public static User parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            User user = new User();
            user.id = object.optString("id");
            user.screen_name = object.optString("screen_name");
            return user;
        } catch (Exception e) {
            return null;
        }
    }
}
