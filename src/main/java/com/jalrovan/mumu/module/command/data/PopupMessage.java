/*
 * Popup and command message data parsed from JSON. parseJson keeps the raw string, reads the
 * scalar fields with opt defaults, and turns the "buts" array into a list of CmdPacket buttons.
 * getButtonOrDefault and findEnabledButton pick the button whose command should run. Both need
 * parseJson to have run first, because buttons is null until then.
 */
package com.jalrovan.mumu.module.command.data;

import com.jalrovan.mumu.bean.net.JsonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于弹窗和命令行的消息数据
 */
public class PopupMessage extends JsonBean implements Serializable {
    private List buttons;
    private String title;
    private String content;
    private String image;
    private int showType;        //弹出信息窗口的展现类型
    private long uid;
    private int saveFlag;
    private int id;            //类目标识
    private String rawJson;    //原始JSON数据

    /**
     * 获取默认选择应对的按钮命令.
     *
     * @return 没有按钮时返回空的CmdPacket；只有一个按钮时返回它；否则返回第一个有效的按钮，找不到则返回空的CmdPacket.
     */
    public CmdPacket getButtonOrDefault() {
        // An empty list skips the loop and reaches the final return. A single button is returned
        // whether or not it is enabled; with several buttons, the first enabled one wins. For
        // example, [disabled A] gives A, [disabled A, enabled B] gives B, and [disabled A,
        // disabled B] gives an empty CmdPacket.
        for (Object cmd : buttons) {
            if (buttons.size() <= 0)
                return new CmdPacket();
            else if (buttons.size() == 1)
                return (CmdPacket) buttons.get(0);
            else {
                if (((CmdPacket) cmd).getEnabled())
                    return (CmdPacket) cmd;
            }
        }
        return new CmdPacket();
    }

    /**
     * 找到第一个有效的命令.
     *
     * @return 如果找到，返回CmdPacket对象；如果没找到，返回null.
     */
    public CmdPacket findEnabledButton() {
        // Unlike getButtonOrDefault, a single disabled button is not returned, and the no-match
        // result is null rather than an empty packet.
        if (buttons.size() > 0) {
            for (Object cmd : buttons) {
                if (((CmdPacket) cmd).getEnabled())
                    return (CmdPacket) cmd;
            }
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public List getButtons() {
        return buttons;
    }

    public int getSaveFlag() {
        return saveFlag;
    }

    public String getRawJson() {
        return rawJson;
    }

    public int getId() {
        return id;
    }

    public int getShowType() {
        return showType;
    }

    public long getUid() {
        return uid;
    }

    @Override
    public void parseJson(String json) {
        JSONObject jsonObject = getJsonObject(json);
        rawJson = json;
        id = jsonObject.optInt("id");
        title = jsonObject.optString("title");
        content = jsonObject.optString("content");
        image = jsonObject.optString("img");
        showType = jsonObject.optInt("showType");
        uid = jsonObject.optInt("uid");
        saveFlag = jsonObject.optInt("saveFlag");
        try {
            buttons = getBaseDataList(jsonObject.getJSONArray("buts"), CmdPacket.class);
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or non-array "buts" makes getJSONArray throw; falling back to an empty
            // list keeps the button lookups from meeting a null list.
            buttons = new ArrayList();
        }
    }
}
