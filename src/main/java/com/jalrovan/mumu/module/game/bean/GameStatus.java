/*
 * Reads a room's status from JSON: g_num, the status code, the price, and the start time kept as
 * raw stm text.
 */
package com.jalrovan.mumu.module.game.bean;

import java.io.Serializable;
import java.util.Calendar;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.ui.utils.DateUtils;

public class GameStatus extends JsonBean implements Serializable {

    public int gNum;        // 游戏编号

    public int status;        // 房间状态

    public int price;        // 价格

    public String startTimeText;

    /**
     * 由 stm 文本得到开始时间
     */
    public Calendar getStartTime() {
        // Nothing is cached; each call runs DateUtils.parseCalendar on the stored text again and
        // returns its result.
        return DateUtils.parseCalendar(startTimeText);
    }

    @Override
    public void parseJson(String json) {
        JSONObject gameStatus = getJsonObject(json);
        this.gNum = gameStatus.optInt("g_num");
        this.status = gameStatus.optInt("status");
        this.startTimeText = gameStatus.optString("stm");
        this.price = gameStatus.optInt("price");
    }
}
