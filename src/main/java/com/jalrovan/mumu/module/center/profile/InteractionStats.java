/*
 * Holds three counts of a user's own actions: seeks, draws and gifts sent. UserDetail parses them
 * from its seek value.
 */
package com.jalrovan.mumu.module.center.profile;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class InteractionStats extends JsonBean {

	int seekCount; // 我探寻别人的次数
	int surpriseCount; // 我抽奖的次数
	int giftCount; // 我赠送礼物的次数

	public int getSeekCount() {
		return seekCount;
	}

	public int getSurpriseCount() {
		return surpriseCount;
	}

	public int getGiftCount() {
		return giftCount;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		seekCount = jsonObj.optInt("seekcount");
		surpriseCount = jsonObj.optInt("surprisecount");
		// giftCount comes from the fendgift key.
		giftCount = jsonObj.optInt("fendgift");
	}

}
