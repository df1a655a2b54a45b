/*
 * Holds user-search filters and persists them as one JSON string under the key condition through
 * the message module's put and get. saveCondition serializes the condition passed to it, not this.
 * loadCondition parses the stored string back into this instance and returns it. clearCondition
 * stores an empty string, which loadCondition then treats as nothing saved. When loading, integer
 * filters missing from the stored JSON become 0 and missing strings become empty strings.
 */
package com.jalrovan.mumu.module.api;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.module.ModuleHub;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchCondition implements Serializable {

    /**
     * Not set by the full constructor; only setUid and loadCondition assign it, so it stays 0
     * otherwise.
     */
    private long uid;
    private int sex;
    private String province;
    private String city;
    private int minAge;
    private int maxAge;
    private int minHeight;
    private int maxHeight;
    private int star;
    private int income;
    private int canReply;
    private int certifyPhone;
    private int certifyVideo;
    private int certifyIdcard;

    public SearchCondition() {
    }

    public SearchCondition(int sex, String province, String city, int minAge, int maxAge, int minHeight,
                           int maxHeight, int star, int income, int canReply, int certifyPhone,
                           int certifyVideo, int certifyIdcard) {
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.star = star;
        this.income = income;
        this.canReply = canReply;
        this.certifyPhone = certifyPhone;
        this.certifyVideo = certifyVideo;
        this.certifyIdcard = certifyIdcard;
    }

    public long getUid() {
        return uid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    // 保存搜索条件
    public void saveCondition(SearchCondition c) {
        // A null argument saves nothing and leaves any earlier saved condition in place.
        if (c == null)
            return;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", c.getUid());
            jsonObject.put("sex", c.getSex());
            // JSONObject.put with a null value stores no entry, so a null province or city is
            // omitted here and comes back from loadCondition as an empty string rather than null.
            jsonObject.put("province", c.getProvince());
            jsonObject.put("city", c.getCity());
            jsonObject.put("min_age", c.getMinAge());
            jsonObject.put("max_age", c.getMaxAge());
            jsonObject.put("min_height", c.getMinHeight());
            jsonObject.put("max_height", c.getMaxHeight());
            jsonObject.put("star", c.getStar());
            jsonObject.put("income", c.getIncome());
            jsonObject.put("can_reply", c.getCanReply());
            jsonObject.put("certify_phone", c.getCertifyPhone());
            jsonObject.put("certify_video", c.getCertifyVideo());
            jsonObject.put("certify_idcard", c.getCertifyIdcard());

            // Overwrites any previously saved condition, since the same key is always used.
            String condition = jsonObject.toString();
            if (!TextUtils.isEmpty(condition)) {
                ModuleHub.getMessageModule().put("condition", condition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getSex() {
        return sex;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public String getCity() {
        return city;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setCanReply(int canReply) {
        this.canReply = canReply;
    }

    public int getStar() {
        return star;
    }

    public void setCertifyPhone(int certifyPhone) {
        this.certifyPhone = certifyPhone;
    }

    public int getIncome() {
        return income;
    }

    public void setCertifyVideo(int certifyVideo) {
        this.certifyVideo = certifyVideo;
    }

    public int getCanReply() {
        return canReply;
    }

    public void setCertifyIdcard(int certifyIdcard) {
        this.certifyIdcard = certifyIdcard;
    }

    public int getCertifyPhone() {
        return certifyPhone;
    }

    public int getCertifyVideo() {
        return certifyVideo;
    }

    public int getCertifyIdcard() {
        return certifyIdcard;
    }

    // 读取搜索条件
    public SearchCondition loadCondition() {
        // The empty default means a never-saved or cleared condition returns null before any
        // parsing.
        String condition = ModuleHub.getMessageModule().get("condition", "");

        if (TextUtils.isEmpty(condition))
            return null;

        try {
            // Text that is not valid JSON throws here, before any setter runs, so this instance is
            // left unchanged and null is returned.
            JSONObject jsonObject = new JSONObject(condition);
            // Every field is read with opt methods, so a missing key gives 0 or an empty string
            // instead of throwing. For example, a stored object holding only sex 2 loads as sex 2
            // with all other filters 0 or empty.
            this.setUid(jsonObject.optInt("uid"));
            this.setSex(jsonObject.optInt("sex"));
            this.setProvince(jsonObject.optString("province"));
            this.setCity(jsonObject.optString("city"));
            this.setMinAge(jsonObject.optInt("min_age"));
            this.setMaxAge(jsonObject.optInt("max_age"));
            this.setMinHeight(jsonObject.optInt("min_height"));
            this.setMaxHeight(jsonObject.optInt("max_height"));
            this.setStar(jsonObject.optInt("star"));
            this.setIncome(jsonObject.optInt("income"));
            this.setCanReply(jsonObject.optInt("can_reply"));
            this.setCertifyPhone(jsonObject.optInt("certify_phone"));
            this.setCertifyVideo(jsonObject.optInt("certify_video"));
            this.setCertifyIdcard(jsonObject.optInt("certify_idcard"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        // Returns this instance, now overwritten with the stored values, rather than a new object.
        return this;
    }

    // 清除搜索条件
    public void clearCondition() {
        // An empty string is enough to clear, because loadCondition returns null for an empty
        // stored value.
        ModuleHub.getMessageModule().put("condition", "");
    }
}
