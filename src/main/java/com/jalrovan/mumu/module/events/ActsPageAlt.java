/*
 * Same as ActsPage, except that the page items under "acts" are parsed as ActDetail.
 */
package com.jalrovan.mumu.module.events;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

public class ActsPageAlt extends JsonBean{

	private PageInfo acts;

	public PageInfo getActs() {
		return acts;
	}


	@Override
	public void parseJson(String json) {
		JSONObject obj = getJsonObject(json);
		acts=getPageInfo(obj.optJSONObject("acts"), ActDetail.class);
	}

}
