/*
 * Holds a user's full profile. parseJson first lets UserInfo fill the base fields from the same
 * text, then reads this profile's own keys. In the same pass it builds the nested parts: photo
 * lists through getBaseDataList with Album.class, the pursuer as a Pursuer, the action counts as
 * InteractionStats, and the video state as a VideoStatus that also receives the video picture.
 * Each parse replaces these nested objects with new ones. Missing keys leave 0, false, NaN or an
 * empty string, as org.json's opt getters return.
 */
package com.jalrovan.mumu.module.center.profile;

import com.jalrovan.mumu.module.center.Authenticate.VideoStatus;
import com.jalrovan.mumu.module.center.album.Album;
import com.jalrovan.mumu.module.center.interaction.Pursuer;

import java.util.List;

import org.json.JSONObject;

public class UserDetail extends UserInfo {

	/**
	 * phoneNum is read from the phone key, standard from require and thoughtOfLove from looking.
	 */
	String aboutMe, birthday, phoneNum, contact, interest, job, standard, thoughtOfLove, gpscity, logintime, username;
	int certify_idcard, certify_level, certify_phone, certify_video, earn, edu, exp, followed, following, goldcoin;
	/**
	 * passedPhoteNum is read from the photoNum1 key, and photoNum from photoNum.
	 */
	int height, honesty_level, income, isblack, isfollow, luck, marryStatus, min_income, online, passedPhoteNum, photoNum;
	/**
	 * These are NaN when lat or lng is missing, because optDouble falls back to NaN rather than 0.
	 */
	double lat, lng;
	int phoneStatus, privateStatus, questioncount, avatarStatus, star, stat, weight, answercount;
	/**
	 * Both are raw lists filled through getBaseDataList with Album.class, from photolist and
	 * secrct_photolist.
	 */
	List secrct_photolist, photos;
	/**
	 * Built from the nested pursue value on every parse.
	 */
	Pursuer pursuer;
	InteractionStats seek;
	String localtag, regtime, skill, voiceurl, video_img;
	/**
	 * isVip is boxed, so it is null until parseJson runs. After that it is false when isvip is
	 * missing.
	 */
	Boolean isVip;
	/**
	 * getVideoStatus returns null until parseJson has run.
	 */
	VideoStatus videoStatus = null;

	public String getAboutMe() {
		return aboutMe;
	}

	public int getAnswercount() {
		return answercount;
	}

	public String getBirthday() {
		return birthday;
	}

	public int getCertify_idcard() {
		return certify_idcard;
	}

	public int getCertify_level() {
		return certify_level;
	}

	public int getCertify_phone() {
		return certify_phone;
	}

	public int getCertify_video() {
		return certify_video;
	}

	public String getContact() {
		return contact;
	}

	public int getFollowed() {
		return followed;
	}

	public int getFollowing() {
		return following;
	}

	public int getGoldcoin() {
		return goldcoin;
	}

	public int getHeight() {
		return height;
	}

	public int getHonesty_level() {
		return honesty_level;
	}

	public int getIncome() {
		return income;
	}

	public String getInterest() {
		return interest;
	}

	public Boolean getIsVip() {
		return isVip;
	}

	public int getIsblack() {
		return isblack;
	}

	public int getIsfollow() {
		return isfollow;
	}

	public String getJob() {
		return job;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public String getLocaltag() {
		return localtag;
	}

	public String getLogintime() {
		return logintime;
	}

	public int getLuck() {
		return luck;
	}

	public int getOnline() {
		return online;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public List getPhotos() {
		return photos;
	}

	public int getPrivateStatus() {
		return privateStatus;
	}

	public Pursuer getPursuer() {
		return pursuer;
	}

	public int getQuestioncount() {
		return questioncount;
	}

	public String getRegtime() {
		return regtime;
	}

	public List getSecrct_photolist() {
		return secrct_photolist;
	}

	public InteractionStats getSeek() {
		return seek;
	}

	public String getStandard() {
		return standard;
	}

	public int getStar() {
		return star;
	}

	public int getStat() {
		return stat;
	}

	public String getThoughtOfLove() {
		return thoughtOfLove;
	}

	public String getUsername() {
		return username;
	}

	public VideoStatus getVideoStatus() {
		return videoStatus;
	}

	public String getVideo_img() {
		return video_img;
	}

	/**
	 * Base fields must be read before the profile keys, so super.parseJson runs first on the same
	 * text.
	 */
	@Override
	public void parseJson(String jsonText) {
		super.parseJson(jsonText);
		JSONObject jsonObj = getJsonObject(jsonText);

		username = jsonObj.optString("username");
		aboutMe = jsonObj.optString("aboutme");
		phoneNum = jsonObj.optString("phone");
		photoNum = jsonObj.optInt("photoNum");
		passedPhoteNum = jsonObj.optInt("photoNum1");
		phoneStatus = jsonObj.optInt("phonestat");
		avatarStatus = jsonObj.optInt("avatarstatus");
		marryStatus = jsonObj.optInt("marry");
		exp = jsonObj.optInt("exp");
		luck = jsonObj.optInt("luck");
		goldcoin = jsonObj.optInt("goldcoin");
		edu = jsonObj.optInt("edu");
		interest = jsonObj.optString("interest");
		height = jsonObj.optInt("height");
		weight = jsonObj.optInt("weight");
		skill = jsonObj.optString("skill");
		goldcoin = jsonObj.optInt("goldcoin");
		earn = jsonObj.optInt("earn");
		isVip = jsonObj.optBoolean("isvip");
		// grade is the inherited UserInfo field. It is read again from the same key, so it keeps
		// the value the base parse gave it.
		grade = jsonObj.optInt("grade");
		star = jsonObj.optInt("star");
		job = jsonObj.optString("job");
		standard = jsonObj.optString("require");
		thoughtOfLove = jsonObj.optString("looking");
		contact = jsonObj.optString("contact");
		privateStatus = jsonObj.optInt("private");
		birthday = jsonObj.optString("birthday");
		photos = getBaseDataList(jsonObj.optJSONArray("photolist"), Album.class);

		// optString hands the nested pursue object to the new Pursuer as JSON text.
		pursuer = new Pursuer();
		pursuer.parseJson(jsonObj.optString("pursue"));

		// The seek value carries the user's own seek, draw and gift counts.
		seek = new InteractionStats();
		seek.parseJson(jsonObj.optString("seek"));

		localtag = jsonObj.optString("localtag");
		isfollow = jsonObj.optInt("isfollow");
		online = jsonObj.optInt("online");
		lat = jsonObj.optDouble("lat");
		lng = jsonObj.optDouble("lng");
		following = jsonObj.optInt("following");
		followed = jsonObj.optInt("followed");
		isblack = jsonObj.optInt("isblack");
		gpscity = jsonObj.optString("gpscity");

		secrct_photolist = getBaseDataList(jsonObj.optJSONArray("secrct_photolist"), Album.class);
		min_income = jsonObj.optInt("min_income");
		income = jsonObj.optInt("income");
		regtime = jsonObj.optString("regtime");
		honesty_level = jsonObj.optInt("honesty_level");
		certify_level = jsonObj.optInt("certify_level");
		certify_idcard = jsonObj.optInt("certify_idcard");
		certify_video = jsonObj.optInt("certify_video");
		certify_phone = jsonObj.optInt("certify_phone");
		logintime = jsonObj.optString("logintime");
		voiceurl = jsonObj.optString("voiceurl");
		video_img = jsonObj.optString("video_img");
		answercount = jsonObj.optInt("answercount");
		questioncount = jsonObj.optInt("questioncount");
		stat = jsonObj.optInt("stat");
		// The VideoStatus is built after video_img has been read, because setVideoImg copies that
		// field. Done any earlier, it would receive null on a fresh object, or the value left by
		// the previous parse.
		videoStatus = new VideoStatus();
		videoStatus.parseJson(jsonObj.optString("video_info"));
		videoStatus.setVideoImg(video_img);
	}

	public void setAboutMe(String aboutMe) {
		this.aboutMe = aboutMe;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCertify_phone(int certify_phone) {
		this.certify_phone = certify_phone;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setGoldcoin(int goldcoin) {
		this.goldcoin = goldcoin;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setIncome(int income) {
		this.income = income;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public void setIsblack(int isblack) {
		this.isblack = isblack;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setLocaltag(String localtag) {
		this.localtag = localtag;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setPhotos(List photos) {
		this.photos = photos;
	}

	public void setPrivateStatus(int privateStatus) {
		this.privateStatus = privateStatus;
	}

	public void setSecrct_photolist(List secrct_photolist) {
		this.secrct_photolist = secrct_photolist;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public void setThoughtOfLove(String thoughtOfLove) {
		this.thoughtOfLove = thoughtOfLove;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
