/*
 * Holds the current user's honesty level and six verification flags, filled from a JSON response
 * by parseJson. IntegrityEntriesView reads the flags from the state cache, treating 1 as done.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

/**
 * 诚信度等级划分信息
 */
public class IntegrityLevelInfo extends JsonBean {
	/**
	 * Written by parseJson through its setter; read by no method here.
	 */
	private int honestyLevel; // 诚信等级
	private int avatarPermission; // 1代表已上传真实头像，0代表没有上传真实头像
	private int photosPermission; // 1代表已通过相册上传指定数量的真人照，0代表没有上传
	private int infoPermission; // 1代表已完善必填的个人资料，0代表没有完善
	private int phonePermission; // 1代表手机认证通过，0代表不通过
	private int videoPermission; // 1代表视频认证通过，0代表不通过
	private int idcardPermission; // 1代表身份认证通过，0代表不通过

	public int getAvatarPermission() {
		return avatarPermission;
	}

	public void setHonestyLevel(int honestyLevel) {
		this.honestyLevel = honestyLevel;
	}

	public void setAvatarPermission(int avatarPermission) {
		this.avatarPermission = avatarPermission;
	}

	public int getPhotosPermission() {
		return photosPermission;
	}

	public void setPhotosPermission(int photosPermission) {
		this.photosPermission = photosPermission;
	}

	public int getInfoPermission() {
		return infoPermission;
	}

	public void setInfoPermission(int infoPermission) {
		this.infoPermission = infoPermission;
	}

	public int getPhonePermission() {
		return phonePermission;
	}

	public void setPhonePermission(int phonePermission) {
		this.phonePermission = phonePermission;
	}

	public int getVideoPermission() {
		return videoPermission;
	}

	public void setVideoPermission(int videoPermission) {
		this.videoPermission = videoPermission;
	}

	public int getIdcardPermission() {
		return idcardPermission;
	}

	public void setIdcardPermission(int idcardPermission) {
		this.idcardPermission = idcardPermission;
	}

	@Override
	public void parseJson(String json) {
		// optInt gives 0 for a missing or non-numeric key, so an absent field reads as not done.
		// Keys differ from field names: pri_get_photos feeds photosPermission and pri_get_idcard
		// feeds idcardPermission.
		JSONObject jObj = getJsonObject(json);
		setHonestyLevel(jObj.optInt("honesty_level"));
		setAvatarPermission(jObj.optInt("pri_get_avatar"));
		setPhotosPermission(jObj.optInt("pri_get_photos"));
		setPhonePermission(jObj.optInt("pri_get_phone"));
		setInfoPermission(jObj.optInt("pri_get_info"));
		setVideoPermission(jObj.optInt("pri_get_video"));
		setIdcardPermission(jObj.optInt("pri_get_idcard"));
	}

}
