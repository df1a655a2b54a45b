/*
 * Single entry of the recent-contact list: parseJson fills the id, nickname, avatar, tag and last
 * message from one JSON object, and the Parcelable methods let an entry be passed between Android
 * components.
 */
package com.jalrovan.mumu.module.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class RecentlyUserList$RecentlyUser extends JsonBean implements Parcelable{
    private long uid;
    private String nickname;
    private String avatar;
    private int tag;
    private String lastMsg;  /*最后一条消息*/

    public long getUid() {
        return uid;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String icon) {
        this.avatar = icon;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jsonObject = getJsonObject(json);
        setUid(jsonObject.optLong("uid"));
        setNickname(jsonObject.optString("nickname"));
        setAvatar(jsonObject.optString("avatar"));
        setTag(jsonObject.optInt("tag"));
        setLastMsg(jsonObject.optString("last_msg"));

    }

    /**
     * Fields are written as long, string, string, int; the Parcel constructor reads them back in
     * exactly that order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(tag);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild entries from a
     * Parcel.
     */
    public static final Creator CREATOR = new RecentlyUserCreator();

    /**
     * The no-argument constructor leaves every field at its default until parseJson or the setters
     * fill it.
     */
    public RecentlyUserList$RecentlyUser(){

    }
    public RecentlyUserList$RecentlyUser(Parcel parcel){
        this.uid = parcel.readLong();
        this.nickname = parcel.readString();
        this.avatar = parcel.readString();
        this.tag = parcel.readInt();
    }

}
