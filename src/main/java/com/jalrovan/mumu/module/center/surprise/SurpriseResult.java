/*
 * Splits a draw reply into two parts parsed from the same JSON: sur_info becomes an AwardWinner
 * and award_info a PhoneCharge. Both are made anew on every parse, and both getters return null
 * before the first parse.
 */
package com.jalrovan.mumu.module.center.surprise;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 惊喜返回
 */
public class SurpriseResult extends JsonBean {

	AwardWinner surInfo;
	PhoneCharge awardInfo;

	public AwardWinner getSurInfo() {
		return surInfo;
	}

	public PhoneCharge getAwardInfo() {
		return awardInfo;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);

		surInfo = new AwardWinner();
		surInfo.parseJson(jsonObj.optString("sur_info"));

		awardInfo = new PhoneCharge();
		awardInfo.parseJson(jsonObj.optString("award_info"));
	}

}
