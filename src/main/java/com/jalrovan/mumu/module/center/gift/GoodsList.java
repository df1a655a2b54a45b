/*
 * Parses the "info" array into GiftGoods objects; unlike GiftInfoList, it passes the array on to
 * getBaseDataList even when it is missing or empty.
 */
package com.jalrovan.mumu.module.center.gift;

import java.util.List;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class GoodsList extends JsonBean {

    List<GiftGoods> goods;

    public List<GiftGoods> getGoods() {
        return goods;
    }


    @Override
    public void parseJson(String content) {
        JSONObject object = getJsonObject(content);
        goods = getBaseDataList(object.optJSONArray("info"), GiftGoods.class);
    }

}
