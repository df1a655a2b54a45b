/*
 * Parses one page of album photos by handing the list array and the pages object to parsePage,
 * with Album.class as the element type.
 */
package com.jalrovan.mumu.module.center.album;

import com.jalrovan.mumu.bean.net.PageInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlbumPageInfo extends PageInfo {

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		JSONArray jsonArr = jsonObj.optJSONArray("list");
		// parsePage is not called at all when the list array is absent.
		if (jsonArr != null) {
			JSONObject jsonPage = jsonObj.optJSONObject("pages");
			super.parsePage(jsonPage, jsonArr, Album.class);
		}
	}
}
