/*
 * Parses the daily check-in response into a status code and a list of EverydayInfo days, each
 * built from one element of the "list" array.
 */
package com.jalrovan.mumu.module.center.everyday;

import java.util.List;

import com.jalrovan.mumu.bean.net.JsonBean;

public class EverydayData extends JsonBean {

    private List list = null;
    private int stat;

    public int getStat() {
        return stat;
    }

    public List getList() {
        return list;
    }

    @Override
    public void parseJson(String content) {
        stat = getJsonObject(content).optInt("stat");
        list = getBaseDataList(getJsonObject(content).optJSONArray("list"), EverydayInfo.class);
    }
}
