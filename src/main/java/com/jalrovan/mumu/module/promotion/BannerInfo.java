/*
 * Holds one banner's title, info text, image address and link, filled by parseJson from a JSON
 * object obtained through the JsonBean helper getJsonObject.
 */
package com.jalrovan.mumu.module.promotion;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * banner Info
 */
public class BannerInfo extends JsonBean {

    private String title; // 标题
    private String info;
    private String imgUrl; // 图片地址
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void parseJson(String json) {
        // Missing keys become "" through optString, never null; the image key is the lowercase
        // "imgurl".
        JSONObject item = getJsonObject(json);
        setTitle(item.optString("title"));
        setInfo(item.optString("info"));
        setImgUrl(item.optString("imgurl"));
        setUrl(item.optString("url"));
    }

}
