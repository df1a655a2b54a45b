package com.jalrovan.mumu.module.zone;

import com.jalrovan.mumu.bean.net.JsonBean;

/**
 * One topic tag: {"text":...}.
 */
public class ZoneTextBean extends JsonBean {
    private String text;

    public String getText() {
        return text;
    }

    @Override
    public void parseJson(String js) {
        text = getJsonObject(js).optString("text");
    }
}
