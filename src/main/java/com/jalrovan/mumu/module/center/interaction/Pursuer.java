/*
 * Adds a pursuer id, an online flag and a tag to the base user data. UserInfo reads the same JSON
 * text first.
 */
package com.jalrovan.mumu.module.center.interaction;

import com.jalrovan.mumu.module.center.profile.UserInfo;

import org.json.JSONObject;

/**
 * 追求者
 */
public class Pursuer extends UserInfo {

	long id;// 追求者ID
	int online;
	/**
	 * This tag hides UserInfo's tag: getTag and setTag here use this field, while super.parseJson
	 * fills the inherited one.
	 */
	String tag;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	@Override
	public String getTag() {
		return tag;
	}

	@Override
	public void parseJson(String jsonText) {
		super.parseJson(jsonText);
		JSONObject jsonObj = getJsonObject(jsonText);
		setId(jsonObj.optLong("id"));
		online = jsonObj.optInt("online");
		tag = jsonObj.optString("tag");
	}

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

}
