/*
 * Holds one photo from a user's album. parseJson fills it from the keys albumid, albumname, pic,
 * picsmall, picdesc and status, and org.json's opt getters leave 0 or an empty string for any
 * missing key.
 */
package com.jalrovan.mumu.module.center.album;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 相册中的照片
 */
public class Album extends JsonBean {

	long albumId;
	String albumName;
	String pic;
	String picSmall;
	int picDesc;
	String status;

	public long getAlbumId() {
		return albumId;
	}

	public void setPicDesc(int picDesc) {
		this.picDesc = picDesc;
	}

	public void setAlbumId(long albumId) {
		this.albumId = albumId;
	}
	
	public void setPic(String pic) {
		this.pic = pic;
	}
	
	public String getPic() {
		return pic;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		albumId = jsonObj.optLong("albumid");
		albumName = jsonObj.optString("albumname");
		pic = jsonObj.optString("pic");
		picSmall = jsonObj.optString("picsmall");
		// picDesc is read with optInt, so a missing or non-numeric value becomes 0.
		picDesc = jsonObj.optInt("picdesc");
		status = jsonObj.optString("status");
	}

}
