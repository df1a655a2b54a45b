/*
 * A single reward within a check-in day, holding an image, a display name and a vtype filled from
 * a JSON object; getName feeds EverydayInfo.getItemNames.
 */
package com.jalrovan.mumu.module.center.everyday;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

/**
 * 每日礼券物品
 *
 */
public class EverydayItem extends JsonBean {
    private String img;
    private String name;
    private int vtype;

    public String getName() {
        return name;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public void parseJson(String content) {
        JSONObject obj = getJsonObject(content);
        // Absent keys become empty strings or zero.
        setImg(obj.optString("img"));
        setName(obj.optString("name"));
        setVtype(obj.optInt("vtype"));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
