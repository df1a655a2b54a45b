/*
 * Parses the "acts" object of a response into a PageInfo whose items are ActItem, through
 * JsonBean's getPageInfo.
 */
package com.jalrovan.mumu.module.events;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

public class ActsPage extends JsonBean {
	private PageInfo acts;
	
	public PageInfo getActs() {
		return acts;
	}


	@Override
	public void parseJson(String json) {
		JSONObject obj = getJsonObject(json);
		acts=getPageInfo(obj.optJSONObject("acts"), ActItem.class);
	}
}
