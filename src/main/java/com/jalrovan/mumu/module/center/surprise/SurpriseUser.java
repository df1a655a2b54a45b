/*
 * Holds one entry of the surprise list: the user's uid, avatar, nickname, grade and gender, plus a
 * record id, a status and the tm value, all read by parseJson.
 */
package com.jalrovan.mumu.module.center.surprise;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class SurpriseUser extends JsonBean {

	long uid;
	String avatar;
	String nickname;
	int grade;
	int gender;
	int status;
	String tm;
	long id;

	public String getTm() {
		return tm;
	}

	/**
	 * Lets a caller change an entry's status after parsing; the next parseJson overwrites it with
	 * the JSON value.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public int getStatus() {
		return status;
	}

	public long getId() {
		return id;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject object = getJsonObject(jsonText);
		tm = object.optString("tm");
		uid = object.optLong("uid");
		avatar = object.optString("avatar");
		nickname = object.optString("nickname");
		grade = object.optInt("grade");
		gender = object.optInt("gender");
		status = object.optInt("status");
		// id is the record's own id and is kept apart from uid, the user's id.
		id = object.optLong("id");
	}

}
