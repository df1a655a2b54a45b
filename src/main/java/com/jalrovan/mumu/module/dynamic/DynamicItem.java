package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.center.user.UserInfo;

import org.json.JSONObject;

/**
 * A dynamic in a list: its info, its author, the day label a list shows above the first of each
 * day, and for a publish reply the pictures the server refused.
 */
public class DynamicItem extends JsonBean {
    private DynamicInfo info = new DynamicInfo();
    private UserInfo user = new UserInfo();
    private String dateLabel = "";
    private PublishResult publishResult = new PublishResult();

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        info.parseJson(js);
        user.parseJson(o.optString("user"));
        publishResult.parseJson(o.optString("publish"));
    }

    public DynamicInfo getInfo() {
        return info;
    }

    public DynamicInfo getDynamicInfo() {
        return info;
    }

    public DynamicInfo getDynamic() {
        return info;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getDateLabel() {
        return dateLabel;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    public PublishResult getPublishResult() {
        return publishResult;
    }
}
