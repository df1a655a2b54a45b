/*
 * Extends User with account data, certification states, a MyPhoto list, two task lists, dynamic
 * picture data, relationship and status flags, a nested Protect and a VideoStatus. parseJson first
 * lets User parse the same JSON text, then reads the extra keys from it. writeToParcel writes
 * User's fields first and then its own, so the Parcel constructor calls super(in) before reading
 * the rest in the same order. A private city field hides User's, and getCity and setCity are
 * overridden to use it.
 */
package com.jalrovan.mumu.module.center.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrovan.mumu.module.center.Authenticate.VideoStatus;
import com.jalrovan.mumu.module.center.photo.MyPhoto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户个人信息，包括视频认证，手机认证状态
 */

public class UserInfo extends User {


    /**
     * This is filled from the JSON key "nickname", the same key User.parseJson reads into
     * nickname, so the two normally hold the same text.
     */
    private String username;              // 用户名
    private String phoneNum;        // 用户手机号
    private int avatarStatus;      // 头像信息
    private int goldcoin;              // 金币數
    private int avatarlevel;
    protected String regtime;           // 註冊時間

    // cerify info
    private int certify_video;              // 视频认证状态
    private int certify_phone;              // 手机认证状态

    /**
     * A raw List of MyPhoto built from the "photolist" array. It is parcelled with writeTypedList
     * and rebuilt with MyPhoto.CREATOR, so every element must be a MyPhoto.
     */
    private List photolist;                   // 照片列表
    /**
     * Both task lists come from comma-separated strings and hold trimmed items, and they are
     * empty, not null, after parseJson.
     */
    private ArrayList mustcomplete;                     //  必须完成任务
    private ArrayList choosecomplete;                   //  可选择完成任务
    private int markMeNum;
    private int dynamicpic_n;
    /**
     * This stays null unless "dynamicpic" was a JSON object. The null survives parceling because
     * writeStringList and createStringArrayList both carry null.
     */
    private ArrayList dynamicpic_pics;
    private String dynamic_img;

    //系統屬性
    private int online;               // 是否在線
    private int stat;
    private int isfollow;             // 是否已关注
    private int isblack;              // 是否已黑名单
    private String logintime;           // 最后登录时间
    private int issystemuser;         // 是否是系统用户
    private int isfriend;
    private String building;
    private String online_timeout;
    /**
     * This is separate from User.distance and is read from the key "distence"; as there, an absent
     * key leaves NaN.
     */
    private double distence;            // 距离


    private String aboutme;             // 个人详细介绍
    /**
     * This hides User.city, and getCity and setCity are overridden to use it. User's own parcel
     * code still writes and reads the inherited field.
     */
    private String city;

    private Protect protect;

    private VideoStatus videoStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAboutme() {
        return aboutme;
    }

    public String getBuilding() {
        return building;
    }

    public int getCertify_phone() {
        return certify_phone;
    }

    public int getCertify_video() {
        return certify_video;
    }

    @Override
    public String getCity() {
        return city;
    }

    public String getDynamic_img() {
        return dynamic_img;
    }

    public int getDynamicpic_n() {
        return dynamicpic_n;
    }

    public ArrayList getDynamicpic_pics() {
        return dynamicpic_pics;
    }

    public int getGoldcoin() {
        return goldcoin;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public int getIssystemuser() {
        return issystemuser;
    }

    public int getMarkMeNum() {
        return markMeNum;
    }

    public ArrayList getMustcomplete() {
        return mustcomplete;
    }

    public int getOnline() {
        return online;
    }

    public String getOnline_timeout() {
        return online_timeout;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public List getPhotolist() {
        return photolist;
    }

    public Protect getProtect() {
        return protect;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getUsername() {
        return username;
    }

    public VideoStatus getVideoStatus() {
        return videoStatus;
    }


    @Override
    public void parseJson(String json) {
        // User's fields are parsed first from the same JSON text, and then this method reads its
        // own keys from that object.
        super.parseJson(json);

        JSONObject jObj = getJsonObject(json);
        username = jObj.optString("nickname");
        phoneNum = jObj.optString("phone");
        avatarStatus = jObj.optInt("avatarstatus");
        goldcoin = jObj.optInt("goldcoin");
        avatarlevel = jObj.optInt("avatarlevel");
        regtime = jObj.optString("regtime");

        certify_video = jObj.optInt("certify_video");
        certify_phone = jObj.optInt("certify_phone");

        // getBaseDataList, inherited through User, turns the array into MyPhoto objects.
        // optJSONArray passes null when "photolist" is absent or not an array.
        photolist = getBaseDataList(jObj.optJSONArray("photolist"), MyPhoto.class);

        // For example, "a, b ,c" becomes [a, b, c], and because split drops trailing empty
        // strings, "a,b," gives [a, b]. An absent key yields an empty string, so the list stays
        // empty.
        String completestr = jObj.optString("mustcomplete");
        mustcomplete = new ArrayList<>();
        if (!"".equals(completestr)) {
            String array[] = completestr.split(",");
            for (int i = 0; i < array.length; i++) {
                mustcomplete.add(array[i].trim());
            }
        }

        // This repeats the parsing above for the "choosecomplete" key and reuses completestr.
        completestr = jObj.optString("choosecomplete");
        choosecomplete = new ArrayList<>();
        if (!"".equals(completestr)) {
            String array[] = completestr.split(",");
            for (int i = 0; i < array.length; i++) {
                choosecomplete.add(array[i].trim());
            }
        }

        markMeNum = jObj.optInt("markMeNum");

        // optJSONObject is null when the key is absent or not an object, so dynamicpic_pics stays
        // null and dynamicpic_n stays 0 unless "dynamicpic" is an object.
        if (jObj.optJSONObject("dynamicpic") != null) {
            JSONObject objpics = jObj.optJSONObject("dynamicpic");
            setDynamicpic_n(objpics.optInt("n"));
            // A missing or non-array "pics" leaves the list empty.
            JSONArray array = objpics.optJSONArray("pics");
            dynamicpic_pics = new ArrayList<String>();
            // The null check in the loop condition ends the loop at once when pics is missing.
            // optString turns each element, whatever its JSON type, into text.
            for (int i = 0; array != null && i < array.length(); i++) {
                dynamicpic_pics.add(array.optString(i));
            }

        }
        dynamic_img = jObj.optString("dynamic_img");

        online = jObj.optInt("online");
        stat = jObj.optInt("stat");
        isfollow = jObj.optInt("isfollow");
        isblack = jObj.optInt("isblack");
        logintime = jObj.optString("logintime");
        issystemuser = jObj.optInt("issystemuser");
        isfriend = jObj.optInt("isfriend");
        building = jObj.optString("building");
        online_timeout = jObj.optString("online_timeout");
        distence = jObj.optDouble("distence");
        aboutme = jObj.optString("aboutme");
        city = jObj.optString("city");

        // Protect and VideoStatus are recreated on every parse from their nested objects' JSON
        // text, so both are non-null afterwards.
        protect = new Protect();
        protect.parseJson(jObj.optString("protect"));

        videoStatus = new VideoStatus();
        videoStatus.parseJson(jObj.optString("video_info"));
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    public void setDynamic_img(String dynamic_img) {
        this.dynamic_img = dynamic_img;
    }

    public void setDynamicpic_n(int dynamicpic_n) {
        this.dynamicpic_n = dynamicpic_n;
    }

    public void setGoldcoin(int goldcoin) {
        this.goldcoin = goldcoin;
    }


    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public void setPhotolist(List photolist) {
        this.photolist = photolist;
    }


    public UserInfo() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super writes User's fields first, and UserInfo(Parcel) calls super(in) before reading,
        // which keeps both sides aligned. Each field below must be read back at the same position.
        super.writeToParcel(dest, flags);

        dest.writeString(this.username);
        dest.writeString(this.phoneNum);
        dest.writeInt(this.avatarStatus);
        dest.writeInt(this.goldcoin);
        dest.writeInt(this.avatarlevel);
        dest.writeString(this.regtime);
        dest.writeInt(this.certify_video);
        dest.writeInt(this.certify_phone);
        // writeTypedList writes each element through its own writeToParcel without class names,
        // which is why the reader needs MyPhoto.CREATOR rather than a class loader.
        dest.writeTypedList(this.photolist);
        dest.writeStringList(this.mustcomplete);
        dest.writeStringList(this.choosecomplete);
        dest.writeInt(this.markMeNum);
        dest.writeInt(this.dynamicpic_n);
        dest.writeStringList(this.dynamicpic_pics);
        dest.writeString(this.dynamic_img);
        dest.writeInt(this.online);
        dest.writeInt(this.stat);
        dest.writeInt(this.isfollow);
        dest.writeInt(this.isblack);
        dest.writeString(this.logintime);
        dest.writeInt(this.issystemuser);
        dest.writeInt(this.isfriend);
        dest.writeString(this.building);
        dest.writeString(this.online_timeout);
        dest.writeDouble(this.distence);
        dest.writeString(this.aboutme);
        dest.writeString(this.city);
        // The nested objects go last, each with its class name, and are read back with their own
        // class loaders.
        dest.writeParcelable(this.protect, 0);
        dest.writeParcelable(this.videoStatus, 0);
    }

    protected UserInfo(Parcel in) {
        super(in);
        this.username = in.readString();
        this.phoneNum = in.readString();
        this.avatarStatus = in.readInt();
        this.goldcoin = in.readInt();
        this.avatarlevel = in.readInt();
        this.regtime = in.readString();
        this.certify_video = in.readInt();
        this.certify_phone = in.readInt();
        // This produces an ArrayList even though the field is declared as List, and a list written
        // as null comes back as null.
        this.photolist = in.createTypedArrayList(MyPhoto.CREATOR);
        this.mustcomplete = in.createStringArrayList();
        this.choosecomplete = in.createStringArrayList();
        this.markMeNum = in.readInt();
        this.dynamicpic_n = in.readInt();
        this.dynamicpic_pics = in.createStringArrayList();
        this.dynamic_img = in.readString();
        this.online = in.readInt();
        this.stat = in.readInt();
        this.isfollow = in.readInt();
        this.isblack = in.readInt();
        this.logintime = in.readString();
        this.issystemuser = in.readInt();
        this.isfriend = in.readInt();
        this.building = in.readString();
        this.online_timeout = in.readString();
        this.distence = in.readDouble();
        this.aboutme = in.readString();
        this.city = in.readString();
        this.protect = in.readParcelable(Protect.class.getClassLoader());
        this.videoStatus = in.readParcelable(VideoStatus.class.getClassLoader());
    }

    /**
     * Android picks this creator for a parcelled UserInfo, which returns the full subclass,
     * including the User part read by super(in).
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
