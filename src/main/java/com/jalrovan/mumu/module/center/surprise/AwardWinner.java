/*
 * Holds one prize-draw record: the winner's uid, nickname, avatar, gender and grade, the award
 * name, type and unit, the game name, a status and the tm value. parseJson reads each of these
 * from snake_case keys.
 */
package com.jalrovan.mumu.module.center.surprise;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class AwardWinner extends JsonBean {

	String avatar;
	String awardName;
	String gameName;
	String nickname;
	/**
	 * tm is kept as the raw string from the JSON; this class does not parse it.
	 */
	String tm;
	String unit;

	int awardType;
	int grade;
	int status;
	long uid;
	int gender;

	public String getAvatar() {
		return avatar;
	}

	public String getAwardName() {
		return awardName;
	}

	public String getGameName() {
		return gameName;
	}

	public String getNickname() {
		return nickname;
	}

	public String getTm() {
		return tm;
	}

	public String getUnit() {
		return unit;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		avatar = jsonObj.optString("avatar");
		awardName = jsonObj.optString("award_name");
		gameName = jsonObj.optString("game_name");
		nickname = jsonObj.optString("nickname");
		tm = jsonObj.optString("tm");
		unit = jsonObj.optString("unit");
		awardType = jsonObj.optInt("award_type");
		grade = jsonObj.optInt("grade");
		status = jsonObj.optInt("status");
		// uid is read with optLong, so ids beyond the int range keep their full value.
		uid = jsonObj.optLong("uid");
		gender = jsonObj.optInt("gender");
	}

}
