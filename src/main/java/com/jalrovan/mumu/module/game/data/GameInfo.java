/*
 * Holds one game entry parsed from JSON, with id, num, name, img, price and info read by parseJson
 * and exposed through getters and setters.
 */
package com.jalrovan.mumu.module.game.data;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 用于存储 GameList中的单个游戏信息
 */
public class GameInfo  extends JsonBean {

    private int id;
    private String name;
    private String img;
    private int price;
    private int num;
    private String info;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public void parseJson(String source) {
        // Missing numeric keys become 0 and missing text keys become empty strings, so an entry
        // parsed from {} has id 0 and name "".
        JSONObject json = getJsonObject(source);
        setId(json.optInt("id"));
        setNum(json.optInt("num"));
        setName(json.optString("name"));
        setImg(json.optString("img"));
        setPrice(json.optInt("price"));
        setInfo(json.optString("info"));
    }

    @Override
    public String toString() {
        // num is left out of this string, so two entries that differ only in num print the same.
        return "Game [id=" + id + ", name=" + name + ", img=" + img
                + ", price=" + price  + ", info=" + info +"]";
    }

}
