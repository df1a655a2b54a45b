/*
 * Parses a user's uid, nickname, avatar and gender from a flat JSON object; AwardInfo lists its
 * users as these.
 */
package com.jalrovan.mumu.module.events;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class UserInfo extends JsonBean {
	
	private long uid;
	
	private String  nickname ;
	
	private  String avatar;
	
	private int gender;

	public long getUid() {
		return uid;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatar() {
		return avatar;
	}
	

	@Override
	public void parseJson(String json) {
		JSONObject obj = getJsonObject(json);
		// uid is read as a long; a missing key gives 0 for numbers and an empty string for text.
		setUid(obj.optLong("uid"));
		setNickname(obj.optString("nickname"));
		setAvatar(obj.optString("avatar"));
		setGender(obj.optInt("gender"));
	}

}
