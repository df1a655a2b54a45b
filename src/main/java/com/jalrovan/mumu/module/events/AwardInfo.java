/*
 * Parses one award: its title from "award_title", the image string from "img", and the "users"
 * array as UserInfo objects.
 */
package com.jalrovan.mumu.module.events;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class AwardInfo extends JsonBean {
	/*{"img":"url","award_title":"***","users":[user]}*/
	
	private String title;
	/**
	 * Holds UserInfo objects after parseJson.
	 */
	private ArrayList users;
	private String image;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUsers(ArrayList users) {
		this.users = users;
	}

	public ArrayList getUsers() {
		return users;
	}

	@Override
	public void parseJson(String json) {
		JSONObject obj = getJsonObject(json);
		setTitle(obj.optString("award_title"));
		setUsers((ArrayList) getBaseDataList(obj.optJSONArray("users"),UserInfo.class));
		// The JSON key is img while the field is image; a missing key gives an empty string.
		image=obj.optString("img");
	}
	
	
	
}
