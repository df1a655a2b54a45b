/*
 * Parses one award winner's fields from a flat JSON object. Besides the uid, nickname, avatar and
 * gender that UserInfo also reads, it keeps an image, unit, name and age. ActDetail lists its
 * awards as these.
 */
package com.jalrovan.mumu.module.events;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class AwardUser extends JsonBean {

	/*{"img":"url","gender":0,"avatar":"url",
	"uid":0,"unit":"***","name":"***","nickname":"***","age":0}*/

	private String img;

	private int gender;

	private String avatar;

	private long uid;

	private String unit;

	private String name;

	private String nickname;

	private int age;

	public String getImg() {
		return img;
	}

	public String getAvatar() {
		return avatar;
	}

	public long getUid() {
		return uid;
	}

	public String getUnit() {
		return unit;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}


	@Override
	public void parseJson(String json) {
		JSONObject obj = getJsonObject(json);
		// Each missing string key becomes an empty string and each missing number becomes 0.
		img=obj.optString("img");
		gender=obj.optInt("gender");
		avatar=obj.optString("avatar");
		// Read as a long, so ids beyond the int range keep their value.
		uid=obj.optLong("uid");
		unit=obj.optString("unit");
		name=obj.optString("name");
		nickname=obj.optString("nickname");
		age=obj.optInt("age");
	}

}
