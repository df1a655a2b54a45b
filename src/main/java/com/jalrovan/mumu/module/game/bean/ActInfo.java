/*
 * Models one activity entry parsed from a JSON object, with its id, name, image, info text, start
 * and end dates and times, and a flag. Each key is read with optInt or optString, so an absent key
 * leaves 0 or an empty string instead of throwing.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class ActInfo extends JsonBean{
	private int    id;
	private String name;
	private String img;
	private String info;
	private String sDate;
	private String eDate;
	private String sTime;
	private String eTime;
	private int    flag;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getStartTime() {
        return sTime;
    }

    public String getEndTime() {
        return eTime;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public void parseJson(String json) {

        JSONObject act = getJsonObject(json);

        id    = act.optInt("id");
        name  = act.optString("name");
        img   = act.optString("img");
        info  = act.optString("info");
        // Dates and times arrive as separate keys, s_date/e_date and s_tm/e_tm, and are kept as
        // raw text with no parsing.
        sDate = act.optString("s_date");
        eDate = act.optString("e_date");
        sTime = act.optString("s_tm");
        eTime = act.optString("e_tm");
        flag  = act.optInt("flag");

    }
}
