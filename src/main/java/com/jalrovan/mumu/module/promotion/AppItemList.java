/*
 * Turns a promotion reply into a list of AppItem objects, one per element of its "content" array,
 * and keeps the result string. fromJson checks the result first: anything but "success" returns an
 * empty list with result left null, so getResult() tells a rejected reply apart from a successful
 * one with no items.
 */
package com.jalrovan.mumu.module.promotion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppItemList {
    private List items = new ArrayList();
    private String result;

    public static AppItemList fromJson(JSONObject object) {
        AppItemList appItemList = new AppItemList();
        String result = object.optString("result");
        // Example: {"result":"fail"} gives an empty list and a null result; only the exact
        // lowercase "success" goes on to parsing.
        if (!"success".equals(result)) {
            return appItemList;
        }
        appItemList.setResult(result);
        // Once the result is "success", content needs to be an array whose elements are objects,
        // each mapped key by key into a new AppItem.
        JSONArray content = object.optJSONArray("content");
        for (int i = 0; i < content.length(); i++) {
            AppItem appItem = new AppItem();
            JSONObject data = content.optJSONObject(i);
            appItem.setName(data.optString("name"));
            appItem.setThumb(data.optString("thumb"));
            appItem.setOpenType(data.optString("open_type"));
            appItem.setPackageName(data.optString("packageName"));
            appItem.setDescribe(data.optString("describe"));
            appItem.setTimeDescribe(data.optString("time_describe"));
            appItem.setUrl(data.optString("url"));
            appItem.setButton(data.optString("button"));
            appItem.setClickUrl(data.optString("clickUrl"));
            appItemList.addItem(appItem);
        }
        return appItemList;
    }

    public List getItems() {
        return items;
    }

    public void addItem(AppItem item) {
        items.add(item);
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

}
