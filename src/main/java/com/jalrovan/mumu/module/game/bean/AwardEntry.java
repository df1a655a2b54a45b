/*
 * Carries one prize-win record: the winner's uid, nickname and avatar, plus the prize name, image,
 * unit, win time and rate, filled field by field from JSON in parseJson.
 */
package com.jalrovan.mumu.module.game.bean;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class AwardEntry extends JsonBean {

	public String avatar;			// 用户头像
	public String img;				// 奖品图片
	public String name;				// 名称
	public String nickname;			// 用户昵称
	public String time;				// 中奖时间
	public int    uid;				// 中奖用户
	public String unit;				// 奖品单位
	public int    rate;             // 概率

    @Override
    public void parseJson(String json) {
        JSONObject awardsEntry = getJsonObject(json);
        avatar 		  = awardsEntry.optString("avatar");
        img    		  = awardsEntry.optString("img");
        name  		  = awardsEntry.optString("name");
        nickname 	  = awardsEntry.optString("nickname");
        // The win time arrives under the key tm, not time.
        time 		  = awardsEntry.optString("tm");
        uid   		  = awardsEntry.optInt("uid");
        unit 	      = awardsEntry.optString("unit");
        rate 	      = awardsEntry.optInt("rate");
    }
}
