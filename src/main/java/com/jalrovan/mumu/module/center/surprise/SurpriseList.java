/*
 * Parses the sur_list object into a page of SurpriseUser entries through getPageInfo.
 * getSurprisePageInfo returns null until parseJson has run.
 */
package com.jalrovan.mumu.module.center.surprise;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONObject;

public class SurpriseList extends JsonBean {

	PageInfo pageInfo;

	public PageInfo getSurprisePageInfo() {
		return pageInfo;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject object = getJsonObject(jsonText);
		pageInfo = getPageInfo(object.optJSONObject("sur_list"), SurpriseUser.class);
	}
}
