/*
 * Parses the "focus" array of a response into a list of BannerItem objects through JsonBean's
 * getBaseDataList.
 */
package com.jalrovan.mumu.module.events;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class BannerList  extends JsonBean{
	private ArrayList focus;

	public ArrayList getFocus() {
		return focus;
	}

	public void setFocus(ArrayList focus) {
		this.focus = focus;
	}

	@Override
	public void parseJson(String json) {
		JSONObject dataInfo = getJsonObject(json);
		
		// This local shadows the field; setFocus stores it.
		ArrayList focus=(ArrayList) getBaseDataList(dataInfo.optJSONArray("focus"), BannerItem.class);
		setFocus(focus);
	}
	
}
