/*
 * Holds the prize part of a draw result: the phone to top up, the picture, the name, the status,
 * the type, and a nested DeliveryAddress built from the trans value.
 */
package com.jalrovan.mumu.module.center.surprise;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class PhoneCharge extends JsonBean {

	String chargePhone;
	String imageUrl;
	String name;
	int status;
	DeliveryAddress transInfo;
	int type;

	public String getChargePhone() {
		return chargePhone;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public int getStatus() {
		return status;
	}

	public DeliveryAddress getTransInfo() {
		return transInfo;
	}

	public int getType() {
		return type;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		chargePhone = jsonObj.optString("charge_phone");
		// imageUrl comes from the img key.
		imageUrl = jsonObj.optString("img");
		name = jsonObj.optString("name");
		status = jsonObj.optInt("status");
		// A new DeliveryAddress is made on each parse, and both getTransInfo and getAddressInfo
		// return that same object.
		transInfo = new DeliveryAddress();
		transInfo.parseJson(jsonObj.optString("trans"));
		type = jsonObj.optInt("type");
	}

	// The names the surprise panels read: the prize picture and name, its state, where and to
	// which phone it goes.
	public String getAvatar() {
		return imageUrl;
	}

	public String getNickname() {
		return name;
	}

	/**
	 * Returns the status value, the same int that getStatus gives.
	 */
	public int getGrade() {
		return status;
	}

	public DeliveryAddress getAddressInfo() {
		return transInfo;
	}

	public String getPhone() {
		return chargePhone;
	}

}
