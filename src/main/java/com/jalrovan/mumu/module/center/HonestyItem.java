/*
 * One honesty level entry parsed from JSON: parseJson reads Level, Name, Num and Tips, and the
 * org.json opt getters give 0 or an empty string for a missing key.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 信誉度模块
 */
public class HonestyItem extends JsonBean {
    /**
     * 信誉等级
     */
    public int level;
    /**
     * 信誉度名称
     */
    public String name;
    /**
     * 信誉度数量
     */
    public int num;
    /**
     * 信誉说明文字
     */
    public String tips;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setTips(String s) {
        this.tips = s;
    }

    public String getTips() {
        return tips;
    }

    @Override
    public void parseJson(String str) {
        JSONObject item = getJsonObject(str);

        // These keys are capitalised, unlike the lowercase keys that HonestyResponse reads.
        level = item.optInt("Level");
        name = item.optString("Name");
        num = item.optInt("Num");
        tips = item.optString("Tips");
    }
}
