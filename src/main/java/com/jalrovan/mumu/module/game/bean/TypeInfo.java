/*
 * Reads a game type's duration and wait_tm as integers from JSON; absent keys leave 0.
 */
package com.jalrovan.mumu.module.game.bean;

import java.io.Serializable;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class TypeInfo extends JsonBean implements Serializable {

    public int duration; // 游戏时长

    public int waitTime; // 等待时间

    @Override
    public void parseJson(String json) {
        JSONObject resObj = getJsonObject(json);
        this.duration = resObj.optInt("duration");
        this.waitTime = resObj.optInt("wait_tm");
    }
}
