/*
 * Holds where a physical prize is sent: the recipient's name, the address and a phone number, read
 * from address_name, address and address_phone. Any missing key gives an empty string.
 */
package com.jalrovan.mumu.module.center.surprise;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class DeliveryAddress extends JsonBean {

	String addressName;
	String address;
	String addressPhone;

	public String getAddressName() {
		return addressName;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressPhone() {
		return addressPhone;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		addressName = jsonObj.optString("address_name");
		address = jsonObj.optString("address");
		addressPhone = jsonObj.optString("address_phone");
	}

}
