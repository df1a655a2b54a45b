/*
 * One day of the daily check-in, parsed from JSON: an image, a label, a status and the list of
 * EverydayItem rewards.
 */
package com.jalrovan.mumu.module.center.everyday;

import java.util.List;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

/**
 * 每日礼券详情
 *
 */
public class EverydayInfo extends JsonBean {
    private String img;
    private String info;
    /**
     * ShowEverydayDialog treats 1 as the current claimable day and 0 as a plain day.
     */
    private int stat;
    private List items = null;

    public String getInfo() {
        return info;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getStat() {
        return stat;
    }

    /**
     * Joins item names with newlines and drops the trailing one: names "A" and "B" give "A\nB",
     * and no items give an empty string.
     */
    public String getItemNames(){
        String itemNames = "";
        for(EverydayItem temp : (List<EverydayItem>)items){
            itemNames = itemNames + temp.getName();
            itemNames = itemNames + "\n";
        }
        if(itemNames.length() != 0){
            itemNames = itemNames.substring(0, itemNames.length() - 1);
        }
        return itemNames;
    }

    @Override
    public void parseJson(String content) {

        JSONObject obj = getJsonObject(content);
        setImg(obj.optString("img"));
        // Rewards come from the "items" array as EverydayItem objects.
        items = getBaseDataList(getJsonObject(content).optJSONArray("items"), EverydayItem.class);
        setInfo(obj.optString("info"));
        setStat(obj.optInt("stat"));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
