/*
 * Holds eight int privacy and notification flags for a user. parseJson fills them through the
 * setters, and writeToParcel and the Parcel constructor copy them as eight ints in one fixed
 * order. UserInfo parses it from its nested "protect" object and parcels it as a nested
 * Parcelable.
 */
package com.jalrovan.mumu.module.center.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 信息保护信息
 */
public class Protect extends JsonBean implements Parcelable {

    /**
     * Each flag is an int taken straight from JSON with no range check, so any integer the server
     * sends is kept.
     */
    private int canFind;
    private int chatRemind;
    private int stranger;
    private int praise;
    private int commit;
    private int msgNotRing;
    private int msgNotShake;
    private int nightRing;


    public int getCanFind() {
        return canFind;
    }

    public void setCanFind(int canFind) {
        this.canFind = canFind;
    }

    public int getChatRemind() {
        return chatRemind;
    }

    public void setChatRemind(int chatRemind) {
        this.chatRemind = chatRemind;
    }

    public int getStranger() {
        return stranger;
    }

    public void setStranger(int stranger) {
        this.stranger = stranger;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCommit() {
        return commit;
    }

    public void setCommit(int commit) {
        this.commit = commit;
    }

    public int getMsgNotRing() {
        return msgNotRing;
    }

    public void setMsgNotRing(int msgNotRing) {
        this.msgNotRing = msgNotRing;
    }

    public int getMsgNotShake() {
        return msgNotShake;
    }

    public void setMsgNotShake(int msgNotShake) {
        this.msgNotShake = msgNotShake;
    }

    public int getNightRing() {
        return nightRing;
    }

    public void setNightRing(int nightRing) {
        this.nightRing = nightRing;
    }

    @Override
    public void parseJson(String json) {
        // Each key goes through optInt, so a missing or non-numeric value becomes 0 instead of
        // throwing.
        JSONObject object = getJsonObject(json);
        setCanFind(object.optInt("canfind"));
        setChatRemind(object.optInt("chatremind"));
        setStranger(object.optInt("stranger"));
        setPraise(object.optInt("praise"));
        setCommit(object.optInt("commit"));
        setMsgNotRing(object.optInt("msgnotring"));
        setMsgNotShake(object.optInt("msgnotshake"));
        setNightRing(object.optInt("nightring"));
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these eight ints back in the same order, so a field added
        // here must be added at the same position there.
        dest.writeInt(this.canFind);
        dest.writeInt(this.chatRemind);
        dest.writeInt(this.stranger);
        dest.writeInt(this.praise);
        dest.writeInt(this.commit);
        dest.writeInt(this.msgNotRing);
        dest.writeInt(this.msgNotShake);
        dest.writeInt(this.nightRing);
    }

    public Protect() {
    }

    protected Protect(Parcel in) {
        this.canFind = in.readInt();
        this.chatRemind = in.readInt();
        this.stranger = in.readInt();
        this.praise = in.readInt();
        this.commit = in.readInt();
        this.msgNotRing = in.readInt();
        this.msgNotShake = in.readInt();
        this.nightRing = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding a Protect from a Parcel, for
     * example through readParcelable in UserInfo.
     */
    public static final Parcelable.Creator<Protect> CREATOR = new Parcelable.Creator<Protect>() {
        public Protect createFromParcel(Parcel source) {
            return new Protect(source);
        }

        public Protect[] newArray(int size) {
            return new Protect[size];
        }
    };
}
