/*
 * Holds a snapshot of a user's profile (nickname, sex, age, city, job, tags and self description)
 * to be sent as a chat message of type info. The fields are filled in one step by copyProfile from
 * a UserDetail.
 */
package com.jalrovan.mumu.module.chat.message;

import com.jalrovan.mumu.module.center.profile.UserDetail;

public class InfoMessage extends ChatMessage {

    /**
     * This is not final and not a MessageType constant, so MessageType.fromName returns null for
     * this type name.
     */
    public static String TYPE = "info";

    private String localTag;//本地标签
    private int sex;
    private int age;
    private String nickname; //昵称
    private String city;// 城市
    private String job; // 职业
    private String tag;// 标签
    private String aboutMe;//关于我

    /**
     * This is the only constructor, so the type is set to the current value of TYPE when the
     * message is made.
     */
    public InfoMessage(String from, String to) {
        super(from, to);
        setType(TYPE);
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getJob() {
        return job;
    }

    public String getTag() {
        return tag;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getLocalTag() {
        return localTag;
    }


    /**
     * Copies the eight profile fields one by one without converting them. A null profile throws
     * NullPointerException at the first getter.
     */
    public void copyProfile(UserDetail profile) {
        setNickname(profile.getNickName());
        setSex(profile.getSex());
        setAge(profile.getAge());
        setCity(profile.getCity());
        setJob(profile.getJob());
        setLocalTag(profile.getLocaltag());
        setTag(profile.getTag());
        setAboutMe(profile.getAboutMe());
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public void setLocalTag(String localTag) {
        this.localTag = localTag;
    }
}
