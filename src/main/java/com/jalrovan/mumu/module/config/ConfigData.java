/*
 * Keeps the whole server config reply as a raw JSONObject. It starts empty, so lookups made before
 * a load find no sections.
 */
package com.jalrovan.mumu.module.config;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class ConfigData extends JsonBean {

    public JSONObject json;

    public ConfigData() {
        super();
        json = new JSONObject();
    }

    @Override
    public void parseJson(String jsonStr) {
        json = getJsonObject(jsonStr);
    }

}
