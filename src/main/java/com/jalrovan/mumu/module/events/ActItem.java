/*
 * Parses one entry with the same fields as ActDetail, but each "awards" element is parsed as an
 * AwardInfo, which carries its own list of users. ActsPage uses this type for its page items.
 */
package com.jalrovan.mumu.module.events;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class ActItem extends JsonBean {
	
	private int id;
	
	private String title;
	
	private String gameName;
	
	private String tm;
	
	/**
	 * Holds AwardInfo objects after parseJson.
	 */
	private ArrayList awards;
	
	public String getTitle() {
		return title;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAwards(ArrayList awards) {
		this.awards = awards;
	}

	public String getTm() {
		return tm;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public ArrayList getAwards() {
		return awards;
	}

	public void setTm(String tm) {
		this.tm = tm;
	}

	@Override
	public void parseJson(String json){
		JSONObject obj = getJsonObject(json);
		// Missing keys fall back to 0 and empty strings.
		setId(obj.optInt("id"));
		setTitle(obj.optString("title"));
		setGameName(obj.optString("game_name"));
		setTm(obj.optString("tm"));
		setAwards((ArrayList) getBaseDataList(obj.optJSONArray("awards"), AwardInfo.class));
	}
}
