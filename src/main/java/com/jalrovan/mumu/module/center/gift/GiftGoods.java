/*
 * Describes a gift product read from JSON (image, name, goods id, description, price, earn and
 * type) and is the base of GiftDetail and GiftStat, whose parsers call this one first.
 */
package com.jalrovan.mumu.module.center.gift;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class GiftGoods extends JsonBean {

    // 礼品信息
    String img;
    String name;
    long gid;
    String info;
    int price;
    int earn;
    int type;

    public GiftGoods() {

    }

    /**
     * Copies the fields from another goods object and is used by GiftStat to attach a count; type
     * is not copied and stays 0.
     */
    public GiftGoods(GiftGoods goods) {
        this.img = goods.getImg();
        this.name = goods.getName();
        this.gid = goods.getGid();
        this.info = goods.getInfo();
        this.price = goods.getPrice();
        this.earn = goods.getEarn();
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public long getGid() {
        return gid;
    }

    /**
     * Returns the same value as getGid.
     */
    public long getGoodsId() {
        return gid;
    }

    public String getInfo() {
        return info;
    }

    public int getPrice() {
        return price;
    }

    public int getEarn() {
        return earn;
    }

    public int getType() {
        return type;
    }

    @Override
    public void parseJson(String content) {
        JSONObject object = getJsonObject(content);
        img = object.optString("img");
        // The name is read from the short key "n".
        name = object.optString("n");
        gid = object.optLong("gid");
        info = object.optString("info");
        price = object.optInt("price");
        earn = object.optInt("earn");
        type = object.optInt("type");
    }
}
