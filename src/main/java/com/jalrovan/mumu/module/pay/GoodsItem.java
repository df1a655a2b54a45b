/*
 * One purchasable item read from a JSON object: id, image, name, description, coin cost and money
 * value. It also has a received flag kept only on the client. parseJson fills each field through
 * its setter with opt defaults, so a missing key gives 0, NaN for money, or an empty string.
 * received is never read from JSON.
 */
package com.jalrovan.mumu.module.pay;

import com.jalrovan.mumu.bean.net.JsonBean;

import java.io.Serializable;

import org.json.JSONObject;

public class GoodsItem extends JsonBean implements Serializable {

    private long id;
    private String img;
    private String name;
    private String info;
    private int coincost;
    private double money;
    /**
     * Holds 0 or 1. markReceived sets it to 1, and nothing here sets it back.
     */
    private int received = 0;

    /**
     * 购买所需要的金币.
     */
    public int getCoincost() {
	return coincost;
    }

    /**
     * 该物品折合的金额.
     */
    public void setMoney(double money) {
	this.money = money;
    }

    public void setCoincost(int coincost) {
	this.coincost = coincost;
    }

    public void setId(long id) {
	this.id = id;
    }

    public void setImg(String img) {
	this.img = img;
    }

    public long getId() {
	return id;
    }

    public void setName(String name) {
	this.name = name;
    }

    public String getImg() {
	return img;
    }

    public void setInfo(String info) {
	this.info = info;
    }

    public String getName() {
	return name;
    }

    public String getInfo() {
	return info;
    }

    public double getMoney() {
	return money;
    }

    /** The names the pay screens use for the price and the description. */
    public double getPrice() {
	return money;
    }

    public String getDescription() {
	return info;
    }

    public boolean isReceived() {
	return received == 1;
    }

    public void markReceived() {
	received = 1;
    }

    @Override
    public void parseJson(String json) {
	// Keys are read independently, so a partial object still fills every field, each missing one
	// with its default.
	JSONObject obj = getJsonObject(json);
	setId(obj.optLong("id"));
	setImg(obj.optString("img"));
	setName(obj.optString("name"));
	setInfo(obj.optString("info"));
	setMoney(obj.optDouble("money"));
	setCoincost(obj.optInt("coincost"));
    }
}
