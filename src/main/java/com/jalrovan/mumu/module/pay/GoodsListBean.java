/*
 * Parses a goods list reply: the "list" array becomes GoodsItem objects through getBaseDataList.
 * goods stays null until parseJson runs.
 */
package com.jalrovan.mumu.module.pay;

import com.jalrovan.mumu.bean.net.JsonBean;

import java.util.List;

import org.json.JSONObject;

public class GoodsListBean extends JsonBean {

    private List goods = null;

    public List getGoods() {
	return goods;
    }

    @Override
    public void parseJson(String json) {
	JSONObject obj = getJsonObject(json);
	goods = getBaseDataList(obj.optJSONArray("list"), GoodsItem.class);
    }
}
