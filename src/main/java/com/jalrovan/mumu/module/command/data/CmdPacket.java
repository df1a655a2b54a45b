/*
 * One button of a popup message. parseJson fills every field from a JSON object with the opt
 * readers, so a missing key gives "" for strings and false for enabled. The tag is read from the
 * "text" key. A CmdPacket built without parseJson keeps all its fields null.
 */
package com.jalrovan.mumu.module.command.data;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

/**
 * 命令行数据包
 */
public class CmdPacket extends JsonBean {
    private String tag;
    private String cmd;        //命令行内容
    private Boolean enabled;  //是否为有效命令
    private String data;     //cmd对应数据内容

    public String getTag() {
        return tag;
    }

    public String getCmd() {
        return cmd;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getData() {
        return data;
    }

    @Override
    public void parseJson(String json) {
        JSONObject object = getJsonObject(json);
        tag = object.optString("text");
        cmd = object.optString("cmd");
        enabled = object.optBoolean("enabled");
        data = object.optString("data");
    }
}
