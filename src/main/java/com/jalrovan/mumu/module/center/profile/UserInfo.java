/*
 * Holds the base user fields that Pursuer and UserDetail extend and that GoddessInteraction nests.
 * parseJson reads nickname, uid, avatar, grade, province, city, age, gender, area and tag. toUser
 * copies the id, nickname, avatar and grade from a chat UserProfile. Subclasses call this
 * parseJson first and then read their own keys from the same text.
 */
package com.jalrovan.mumu.module.center.profile;

import com.jalrovan.mumu.bean.gender.Gender;
import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.chat.profile.UserProfile;

import org.json.JSONObject;

/**
 * 用户信息的基本数据
 */
public class UserInfo extends JsonBean {

	protected String nickName, icon, tag, area, province, city;
	protected int sex, age;
	protected long uId;
	protected int grade;

	/**
	 * A null profile gives null. On the returned object, sex, age and the String fields other than
	 * nickname and icon keep their defaults, so getEnumSex reports Woman for it.
	 */
	public static UserInfo toUser(UserProfile profile) {
		if (profile == null)
			return null;
		UserInfo info = new UserInfo();
		info.setuId(profile.getUid());
		info.setNickName(profile.getNickname());
		info.setIcon(profile.getAvatar());
		info.setGrade(profile.getGrade());
		return info;
	}

	public int getAge() {
		return age;
	}

	public String getArea() {
		return area;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Only code 1 maps to Man. Code 0, 2 or any other value, including a missing gender key, gives
	 * Woman.
	 */
	public Gender getEnumSex() {
		return getSex() == 1 ? Gender.Man : Gender.Woman;
	}

	public int getGrade() {
		return grade;
	}

	public String getIcon() {
		return icon;
	}

	public String getNickName() {
		return nickName;
	}

	public String getProvince() {
		return province;
	}

	public int getSex() {
		return sex;
	}

	/**
	 * Uses the same rule as getEnumSex: 1 gives 男, and every other code gives 女.
	 */
	public String getSexName() {
		return getSex() == 1 ? "男" : "女";
	}

	public String getTag() {
		return tag;
	}

	public long getuId() {
		return uId;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		nickName = jsonObj.optString("nickname");
		uId = jsonObj.optLong("uid");
		icon = jsonObj.optString("avatar");
		grade = jsonObj.optInt("grade");
		province = jsonObj.optString("province");
		city = jsonObj.optString("city");
		age = jsonObj.optInt("age");
		sex = jsonObj.optInt("gender");
		area = jsonObj.optString("area");
		tag = jsonObj.optString("tag");
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setuId(long uId) {
		this.uId = uId;
	}

}
