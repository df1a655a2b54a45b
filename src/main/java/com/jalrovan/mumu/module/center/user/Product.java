package com.jalrovan.mumu.module.center.user;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * Something I bought in the mall: its name, picture, price and when.
 */
public class Product extends JsonBean {
    private long id;
    private String name;
    private String image;
    private String price;
    private String time;

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        id = o.optLong("id");
        name = o.optString("name");
        image = o.optString("img");
        price = o.optString("price");
        time = o.optString("tm");
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
