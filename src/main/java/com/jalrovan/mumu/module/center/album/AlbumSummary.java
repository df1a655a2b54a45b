/*
 * Reads only the albumid key of an album cover; albumId is 0 when the key is missing.
 */
package com.jalrovan.mumu.module.center.album;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 相册里的主页封面
 */
public class AlbumSummary extends JsonBean {

	long albumId;

	public long getAlbumId() {
		return albumId;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		albumId = jsonObj.optLong("albumid");
	}
}
