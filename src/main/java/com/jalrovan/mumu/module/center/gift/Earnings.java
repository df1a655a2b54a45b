/*
 * Holds an earnings amount, read as a long from the "earn" key of a JSON response.
 */
package com.jalrovan.mumu.module.center.gift;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class Earnings extends JsonBean {

    long earn;

    @Override
    public void parseJson(String content) {
        JSONObject object = getJsonObject(content);
        earn = object.optLong("earn");
    }
}
