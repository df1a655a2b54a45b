/*
 * Holds how often a user has interacted with another. parseJson builds a nested UserInfo from the
 * user value, then reads four counters: games played, luck added, feeding and gifts sent. Missing
 * counters come out as 0.
 */
package com.jalrovan.mumu.module.center.interaction;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.center.profile.UserInfo;

import org.json.JSONObject;

public class GoddessInteraction extends JsonBean {
	private UserInfo user;
	private int playGameNum;
	private int feedNum;
	private int sendGiftNum;
	private int addLuckNum;

	public int getPlayGameNum() {
		return playGameNum;
	}

	public void setPlayGameNum(int playGameNum) {
		this.playGameNum = playGameNum;
	}

	public int getSendGiftNum() {
		return sendGiftNum;
	}

	public void setFeedNum(int feedNum) {
		this.feedNum = feedNum;
	}

	public int getAddLuckNum() {
		return addLuckNum;
	}

	public void setSendGiftNum(int sendGiftNum) {
		this.sendGiftNum = sendGiftNum;
	}

	public void setAddLuckNum(int addLuckNum) {
		this.addLuckNum = addLuckNum;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		// A new UserInfo is made on every parse, replacing any earlier one. It is given the nested
		// user object as the JSON text that optString returns.
		user = new UserInfo();
		user.parseJson(jsonObj.optString("user"));

		setPlayGameNum(jsonObj.optInt("play_game_num"));
		setAddLuckNum(jsonObj.optInt("add_lucky_num"));
		// feedNum is read from the provid_num key.
		setFeedNum(jsonObj.optInt("provid_num"));
		setSendGiftNum(jsonObj.optInt("send_gift_num"));

	}

	@Override
	public String toString() {
		// user is appended through its own toString.
		return "GoddessInteraction [user=" + user + ", playGameNum="
				+ playGameNum + ", feedNum=" + feedNum + ", sendGiftNum="
				+ sendGiftNum + ", addLuckNum=" + addLuckNum + "]";
	}
	
}
