/*
 * Holds a user's partner requirements: province and city, age and height bounds, a minimum
 * education code, tag text, about-me text and a hardrequire int. parseJson fills every field
 * through its setter. writeToParcel and the Parcel constructor move the same ten fields in one
 * fixed order. User builds one from its nested "require" object on each parse and parcels it as a
 * nested Parcelable.
 */
package com.jalrovan.mumu.module.center.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 用户征婚要求
 */
public class Require extends JsonBean implements Parcelable {

    private String province;
    private String city;
    /**
     * The bounds are kept exactly as sent, and an absent bound arrives as 0. Callers cannot rely
     * on minage being at most maxage, or minheight at most maxheight, because no comparison is
     * made here.
     */
    private int minage;
    private int maxage;
    private int minheight;
    private int maxheight;
    private int minedu;
    private String needtag;
    private String aboutme;
    private int hardrequire;


    public String getAboutme() {
        return aboutme;
    }

    public String getCity() {
        return city;
    }

    public int getHardrequire() {
        return hardrequire;
    }

    public int getMaxage() {
        return maxage;
    }

    public int getMaxheight() {
        return maxheight;
    }

    public int getMinage() {
        return minage;
    }

    public int getMinedu() {
        return minedu;
    }

    public int getMinheight() {
        return minheight;
    }

    public String getProvince() {
        return province;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void parseJson(String json) {
        JSONObject object = getJsonObject(json);
        // Absent string keys become empty strings and absent int keys become 0, so after parseJson
        // returns none of the String fields is null.
        setProvince(object.optString("province"));
        setCity(object.optString("city"));
        setMinage(object.optInt("minage"));
        setMaxage(object.optInt("maxage"));
        setMinheight(object.optInt("minheight"));
        setMaxheight(object.optInt("maxheight"));
        setMinedu(object.optInt("minedu"));

        setNeedtag(object.optString("needtag"));
        setAboutme(object.optString("aboutme"));
        setHardrequire(object.optInt("hardrequire"));

    }

    public void setAboutme(String aboutme) {
        this.aboutme = aboutme;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHardrequire(int hardrequire) {
        this.hardrequire = hardrequire;
    }

    public void setMaxage(int maxage) {
        this.maxage = maxage;
    }

    public void setMaxheight(int maxheight) {
        this.maxheight = maxheight;
    }

    public void setMinage(int minage) {
        this.minage = minage;
    }

    public void setMinedu(int minedu) {
        this.minedu = minedu;
    }

    public void setMinheight(int minheight) {
        this.minheight = minheight;
    }

    public String getNeedtag() {
        return needtag;
    }

    public void setNeedtag(String needtag) {
        this.needtag = needtag;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved in declaration order. The Parcel constructor must read
        // them in the same sequence, or every later value shifts into the wrong field.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeInt(this.minage);
        dest.writeInt(this.maxage);
        dest.writeInt(this.minheight);
        dest.writeInt(this.maxheight);
        dest.writeInt(this.minedu);
        dest.writeString(this.needtag);
        dest.writeString(this.aboutme);
        dest.writeInt(this.hardrequire);
    }

    public Require() {
    }

    protected Require(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.minage = in.readInt();
        this.maxage = in.readInt();
        this.minheight = in.readInt();
        this.maxheight = in.readInt();
        this.minedu = in.readInt();
        this.needtag = in.readString();
        this.aboutme = in.readString();
        this.hardrequire = in.readInt();
    }

    /**
     * Always builds a Require through the protected Parcel constructor. User reads it through
     * readParcelable with Require's class loader.
     */
    public static final Parcelable.Creator<Require> CREATOR = new Parcelable.Creator<Require>() {
        public Require createFromParcel(Parcel source) {
            return new Require(source);
        }

        public Require[] newArray(int size) {
            return new Require[size];
        }
    };
}
