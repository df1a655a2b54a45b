/*
 * A gift product with a count, either parsed from JSON (the GiftGoods fields, then "count") or
 * built from existing goods plus a count.
 */
package com.jalrovan.mumu.module.center.gift;

import org.json.JSONObject;

public class GiftStat extends GiftGoods {

    int count;

    public GiftStat() {
    }

    public GiftStat(GiftGoods goods, int count) {
        super(goods);
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void parseJson(String content) {
        super.parseJson(content);
        JSONObject obj = getJsonObject(content);
        count = obj.optInt("count");
    }
}
