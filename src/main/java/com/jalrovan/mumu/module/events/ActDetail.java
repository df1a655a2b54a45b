/*
 * Parses one entry from JSON into an id, title, game name, tm and a list of awards, through
 * JsonBean's getJsonObject and getBaseDataList. Each awards element is parsed as an AwardUser.
 * ActsPageAlt uses this type for its page items.
 */
package com.jalrovan.mumu.module.events;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class ActDetail extends JsonBean {

	private int id;

	private String title;

	private String gameName;

	private String tm;

	/**
	 * Raw list that parseJson fills with AwardUser objects.
	 */
	private ArrayList awards;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getTm() {
		return tm;
	}

	public void setTm(String tm) {
		this.tm = tm;
	}

	public ArrayList getAwards() {
		return awards;
	}

	@Override
	public void parseJson(String json) {
		JSONObject obj = getJsonObject(json);
		// optInt and optString return 0 and an empty string for missing keys; the JSON key
		// game_name maps to gameName.
		setId(obj.optInt("id"));
		setTitle(obj.optString("title"));
		setGameName(obj.optString("game_name"));
		setTm(obj.optString("tm"));
		awards=(ArrayList) getBaseDataList(obj.optJSONArray("awards"),AwardUser.class);
	}

}
