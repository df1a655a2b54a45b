/*
 * JSON bean holding a Boolean verified flag and a note string, each read and written through plain
 * accessors.
 */
package com.jalrovan.mumu.ui.personalcenter.profile;

import com.jalrovan.mumu.bean.net.JsonBean;

/**
 * @Title: PersonalInfo
 * @Description: 个人资料中的验证与认证信息
 */
public class PersonalInfo extends JsonBean {

    /**
     * A Boolean wrapper, so it is null until setVerified is called.
     */
    private Boolean verified; //认证信息

    private String note; //验证信息

    @Override
    public void parseJson(String strJson) {
    }

    /* 认证信息 */
    public Boolean getVerified() {
        return verified;
    }

    /* 认证信息 */
    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    /* 验证信息 */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * 验证信息
     */
    public String getNote() {
        return note;
    }

}
