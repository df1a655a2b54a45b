/*
 * Parses a JSON object whose "list" array is handed to getBaseDataList with UserProfile as the
 * element type; getList returns null until parseJson has run.
 */
package com.jalrovan.mumu.module.chat.profile;

import com.jalrovan.mumu.bean.net.JsonBean;

import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class UserProfileList extends JsonBean {
    private List list = null;

    public List getList() {
        return list;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jsonObject = getJsonObject(json);
        list = getBaseDataList(jsonObject.optJSONArray("list"), UserProfile.class);
    }
}
