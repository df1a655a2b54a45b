/*
 * Holds the base profile of a user: identity, looks, work, location, tags, a nested Require,
 * distance and online flag. parseJson reads each field from one JSON object and rebuilds the
 * nested Require from the "require" key. writeToParcel and the protected Parcel constructor copy
 * the same fields in one fixed order. UserInfo extends this class and appends its own fields after
 * these in both JSON parsing and parceling.
 */
package com.jalrovan.mumu.module.center.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 用户基类
 */
public class User extends JsonBean implements Parcelable {

    // base info
    protected long uid;                   // 用户Id
    /**
     * isMan and getSexName both compare this with 1: 1 means 男, and every other value, 0 included,
     * means 女.
     */
    protected int gender;           // 性别
    protected int age;              // 年龄
    protected String nickname;           // 昵称
    protected String avatar;           // 主头像
    protected int star;
    protected int height;               // 身高
    protected String job;                // 工作
    protected int edu;                  // 学历
    protected String school;              // 学校
    protected String workarea;            // 工作地点
    protected String workunit;            // 工作单位
    protected String trade;               // 行业

    protected String province;            // 所在地区省份
    protected String city;
    protected String homeprovince;        // 故乡省份
    protected String homecity;
    protected String tag;                 // 个人标签
    protected String interest;            // 兴趣爱好

    /**
     * parseJson rebuilds this on every call, so it is non-null after parsing. An instance made by
     * the no-argument constructor and never parsed holds null here.
     */
    protected Require require;            // 征婚要求
    /**
     * optDouble leaves this at NaN, not 0, when the JSON has no "distance" key, so callers
     * formatting it should allow for NaN.
     */
    protected double distance;
    protected boolean isOnline;


    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public double getDistance() {
        return distance;
    }

    public int getHeight() {
        return height;
    }

    public String getHomecity() {
        return homecity;
    }

    public String getHomeprovince() {
        return homeprovince;
    }

    /**
     * Exposes the avatar field under the name icon, and setIcon writes the same field.
     */
    public String getIcon() {
        return avatar;
    }

    public String getInterest() {
        return interest;
    }

    public String getJob() {
        return job;
    }

    public String getNickName() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public Require getRequire() {
        return require;
    }

    public String getSchool() {
        return school;
    }

    public int getSex() {
        return gender;
    }

    /**
     * For example, gender 1 gives 男, while 2 or an unparsed 0 gives 女.
     */
    public String getSexName() {
        return getSex() == 1 ? "男" : "女";
    }

    public int getStar() {
        return star;
    }

    public String getTag() {
        return tag;
    }

    public String getTrade() {
        return trade;
    }

    public String getWorkarea() {
        return workarea;
    }

    public String getWorkunit() {
        return workunit;
    }

    public long getuId() {
        return uid;
    }

    public boolean isMan() {
        return getSex() == 1;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jObj = getJsonObject(json);

        // Absent numeric keys become 0 through optLong and optInt, and absent text keys become
        // empty strings, so a sparse object still parses without error.
        uid = jObj.optLong("uid");
        gender = jObj.optInt("gender");
        age = jObj.optInt("age");
        nickname = jObj.optString("nickname");
        avatar = jObj.optString("avatar");
        star = jObj.optInt("star");
        height = jObj.optInt("height");
        job = jObj.optString("job");
        edu = jObj.optInt("edu");
        school = jObj.optString("school");
        workarea = jObj.optString("workarea");
        workunit = jObj.optString("workunit");
        trade = jObj.optString("trade");

        // province is read from JSON here; it is also written to and read from the Parcel.
        province = jObj.optString("province");
        homeprovince = jObj.optString("homeprovince");
        homecity = jObj.optString("homecity");
        tag = jObj.optString("tag");
        interest = jObj.optString("interest");

        // optString returns the nested object's JSON text, which is handed to Require.parseJson. A
        // fresh Require replaces any earlier one.
        require = new Require();
        require.parseJson(jObj.optString("require"));

        distance = jObj.optDouble("distance");
        // This key is read in camel case as "isOnline", unlike the lower-case keys above, and
        // optBoolean gives false when it is missing.
        isOnline = jObj.optBoolean("isOnline");
        // UserInfo declares its own city field and reads this same key again into it. On a
        // UserInfo both fields hold the JSON city, but getCity returns the subclass one.
        city = jObj.optString("city");
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHomecity(String homecity) {
        this.homecity = homecity;
    }

    public void setHomeprovince(String homeprovince) {
        this.homeprovince = homeprovince;
    }

    public void setIcon(String avatar) {
        this.avatar = avatar;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setNickName(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(int gender) {
        this.gender = gender;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public void setWorkarea(String workarea) {
        this.workarea = workarea;
    }

    public void setWorkunit(String workunit) {
        this.workunit = workunit;
    }

    public void setuId(long uid) {
        this.uid = uid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // User(Parcel) mirrors this write order exactly. UserInfo appends its own fields after
        // these, so inserting a field here also shifts everything UserInfo reads.
        dest.writeLong(this.uid);
        dest.writeInt(this.gender);
        dest.writeInt(this.age);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.star);
        dest.writeInt(this.height);
        dest.writeString(this.job);
        dest.writeInt(this.edu);
        dest.writeString(this.school);
        dest.writeString(this.workarea);
        dest.writeString(this.workunit);
        dest.writeString(this.trade);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.homeprovince);
        dest.writeString(this.homecity);
        dest.writeString(this.tag);
        dest.writeString(this.interest);
        // The nested Require is written with its class name and read back with Require's class
        // loader, and a null require round-trips as null.
        dest.writeParcelable(this.require, 0);
        dest.writeDouble(this.distance);
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        dest.writeByte(isOnline ? (byte) 1 : (byte) 0);
    }

    /**
     * This is protected so that UserInfo(Parcel) can call it first and then read the subclass
     * fields from where it leaves the Parcel position.
     */
    protected User(Parcel in) {
        this.uid = in.readLong();
        this.gender = in.readInt();
        this.age = in.readInt();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.star = in.readInt();
        this.height = in.readInt();
        this.job = in.readString();
        this.edu = in.readInt();
        this.school = in.readString();
        this.workarea = in.readString();
        this.workunit = in.readString();
        this.trade = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.homeprovince = in.readString();
        this.homecity = in.readString();
        this.tag = in.readString();
        this.interest = in.readString();
        this.require = in.readParcelable(Require.class.getClassLoader());
        this.distance = in.readDouble();
        this.isOnline = in.readByte() != 0;
    }

    /**
     * This always builds a plain User, so data written by a UserInfo must be read with
     * UserInfo.CREATOR to recover the subclass fields.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
