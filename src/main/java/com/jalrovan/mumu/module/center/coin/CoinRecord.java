/*
 * Holds one coin ledger entry, filled from a JSON object by parseJson: a description, a time
 * string and a coin amount, each read back through a getter.
 */
package com.jalrovan.mumu.module.center.coin;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class CoinRecord extends JsonBean {

    String info;
    String time;
    long coin;

    public String getInfo() {
        return info;
    }

    public String getTime() {
        return time;
    }

    public long getCoin() {
        return coin;
    }

    @Override
    public void parseJson(String content) {
        // Absent keys leave empty strings and a zero amount, because the opt* lookups fall back to
        // defaults instead of throwing.
        JSONObject object = getJsonObject(content);
        info = object.optString("info");
        time = object.optString("time");
        coin = object.optInt("coin");
    }
}
