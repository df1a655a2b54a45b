/*
 * Holds a chat partner's public profile: id, nickname, gender, avatar, self-introduction, vip
 * flag, grade and a message time. It is filled from one of three sources, each with its own key
 * names: a message's raw map, a UserDetail, or server JSON. Only the raw map supplies time.
 */
package com.jalrovan.mumu.module.chat.profile;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.chat.MapHolder;
import com.jalrovan.mumu.module.center.profile.UserDetail;

import java.util.Map;

import org.json.JSONObject;

public class UserProfile extends JsonBean {

    private long uid;        // 对方id
    private String nickname; // 对方昵称
    private int gender;      // 性别
    private String avatar;   // 头像
    private String aboutMe;  // 自我介绍
    /**
     * Stored as an int: 1 or 0 when copied from a UserDetail, and the raw number from the other
     * sources.
     */
    private int vip;         // VIP状态
    private int grade;       // 等级
    /**
     * Set only by fromRawData, from the map's time value; no unit is converted here.
     */
    private long time;		// 发消息的时间

	/**
	 * 从message消息的私密数据中获取对方资料
	 * @param rawData
	 */
    public static UserProfile fromRawData(MapHolder rawData) {
		if (rawData == null) {
			return null;
		}
		Map<String, Object> map = rawData.getMap();
		UserProfile userProfile = new UserProfile();
		// Absent keys give 0 or ""; present values go through toString and are parsed, so a value
		// of "1024" sets uid 1024, while non-numeric text throws NumberFormatException.
		userProfile.setUid(map.get("channelID") == null ? 0 : Long.parseLong(map.get("channelID").toString()));
		userProfile.setNickname(map.get("name") == null ? "" : map.get("name").toString());
		userProfile.setGender(map.get("gender") == null ? 0 : Integer.parseInt(map.get("gender").toString()));
		userProfile.setAvatar(map.get("avatar") == null ? "" : map.get("avatar").toString());
		userProfile.setAboutMe(map.get("aboutme") == null ? "" : map.get("aboutme").toString());
		userProfile.setVip(map.get("isVip") == null ? 0 : Integer.parseInt(map.get("isVip").toString()));
		userProfile.setGrade(map.get("rating") == null ? 0 : Integer.parseInt(map.get("rating").toString()));
		userProfile.setTime(map.get("time") == null ? 0 : Long.parseLong(map.get("time").toString()));

		return userProfile;
	}

    public long getUid() {
        return uid;
    }

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void copyFromUserInfo(UserDetail userDetail) {
		// A null source leaves every field unchanged.
		if (userDetail == null) {
			return;
		}

		setUid(userDetail.getuId());
		setNickname(userDetail.getNickName());
		setGender(userDetail.getSex());
		setAvatar(userDetail.getIcon());
		setAboutMe(userDetail.getAboutMe());
		// The boolean vip flag becomes 1 or 0 to match the int field; time is not copied.
		setVip(userDetail.getIsVip() ? 1 : 0);
		setGrade(userDetail.getGrade());
	}

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

	public String getNickname() {
		return nickname;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getGender() {
		return gender;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setAboutMe(String aboutMe) {
		this.aboutMe = aboutMe;
	}

    public String getAvatar() {
        return avatar;
    }

	public String getAboutMe() {
		return aboutMe;
	}

	public int getVip() {
		return vip;
	}

	public int getGrade() {
		return grade;
	}

	public long getTime() {
		return time;
	}

	@Override
    public void parseJson(String json) {
        JSONObject jsonObject = getJsonObject(json);
        // Key names differ from the raw map: uid instead of channelID, nickname instead of name,
        // isvip instead of isVip, grade instead of rating. Absent keys give 0 or "" through the
        // opt methods, and time is left as it was.
        setUid(jsonObject.optLong("uid"));
        setVip(jsonObject.optInt("isvip"));
        setGrade(jsonObject.optInt("grade"));
        setGender(jsonObject.optInt("gender"));
        setNickname(jsonObject.optString("nickname"));
        setAvatar(jsonObject.optString("avatar"));
        setAboutMe(jsonObject.optString("aboutme"));
    }
}
