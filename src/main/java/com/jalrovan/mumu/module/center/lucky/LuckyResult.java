/*
 * Holds a lucky draw result: a lucky value, a user count from "user_cnt", and a paged list of
 * LuckyUser entries that getPageInfo builds from the nested "lucky_list" object.
 */
package com.jalrovan.mumu.module.center.lucky;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONObject;

public class LuckyResult extends JsonBean {

    int lucky;
    int userCount;
    PageInfo luckyList;

    public int getLucky() {
        return lucky;
    }

    public int getUserCount() {
        return userCount;
    }

    public PageInfo getLuckyList() {
        return luckyList;
    }

    @Override
    public void parseJson(String content) {

        JSONObject jsonObject = getJsonObject(content);
        lucky = jsonObject.optInt("lucky");
        userCount = jsonObject.optInt("user_cnt");
        luckyList = getPageInfo(jsonObject.optJSONObject("lucky_list"), LuckyUser.class);

    }
}
