/*
 * Holds one promoted app entry as plain fields, which AppItemList.fromJson fills one by one from
 * an element of the reply's "content" array.
 */
package com.jalrovan.mumu.module.promotion;

public class AppItem {

    private String name; // 游戏名
    private String thumb; // 图标
    private String openType; // 打开方式
    /**
     * Filled from the camel-case key "packageName", while openType and timeDescribe come from the
     * snake_case keys "open_type" and "time_describe".
     */
    private String packageName;
    private String describe; // 描述
    /**
     * Set from "time_describe"; this class gives it a setter but no getter.
     */
    private String timeDescribe;
    private String url; // 游戏下载地址
    private String button; // 安装游戏按钮描述
    /**
     * Set from the "clickUrl" key, separate from url, which is read from "url".
     */
    private String clickUrl;
    /**
     * AppItemList.fromJson does not set this field, so items it builds keep null here.
     */
    private String extra;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUrl() {
        return url;
    }

    public void setTimeDescribe(String timeDescribe) {
        this.timeDescribe = timeDescribe;
    }

    public String getButton() {
        return button;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getExtra() {
        return extra;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
