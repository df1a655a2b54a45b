package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.net.JsonBean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The audience a nearby message was published for (the options sent with setLocateTag); 0 means
 * no limit.
 */
public class LocalTagRequest extends JsonBean implements Serializable {
    private int range, minAge, maxAge, gender, certifyIdcard, certifyPhone, certifyVideo;
    private int age, zodiac, minIncome, maxIncome, minHeight, maxHeight;

    public int getRange() {
        return range;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getGender() {
        return gender;
    }

    public int getCertifyIdcard() {
        return certifyIdcard;
    }

    public int getCertifyPhone() {
        return certifyPhone;
    }

    public int getCertifyVideo() {
        return certifyVideo;
    }

    public int getAge() {
        return age;
    }

    public int getZodiac() {
        return zodiac;
    }

    public int getMinIncome() {
        return minIncome;
    }

    public int getMaxIncome() {
        return maxIncome;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public void parseJson(String json) {
        JSONObject obj = getJsonObject(json);
        range = obj.optInt("range");
        minAge = obj.optInt("min_age");
        maxAge = obj.optInt("max_age");
        gender = obj.optInt("gender");
        certifyIdcard = obj.optInt("certify_idcard");
        certifyPhone = obj.optInt("certify_phone");
        certifyVideo = obj.optInt("certify_video");
        age = obj.optInt("age");
        zodiac = obj.optInt("star");
        minIncome = obj.optInt("min_income");
        maxIncome = obj.optInt("max_income");
        minHeight = obj.optInt("min_height");
        maxHeight = obj.optInt("max_height");
    }
}
