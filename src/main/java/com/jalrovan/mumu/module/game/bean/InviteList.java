/*
 * parseJson replaces the initial empty list with the "invite_user" array, parsed into InviteUser
 * items through getBaseDataList. Before parsing, getInviteUsers returns that empty list.
 */
package com.jalrovan.mumu.module.game.bean;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class InviteList extends JsonBean {

    // 邀请用户列表
    private ArrayList inviteUsers = new ArrayList<InviteUser>();

    /**
     * 获取邀请列表
     */
    public ArrayList getInviteUsers() {
        return inviteUsers;
    }


    @Override
    public void parseJson(String result) {
        JSONObject json = getJsonObject(result);

        inviteUsers = (ArrayList) getBaseDataList(json.optJSONArray("invite_user"), InviteUser.class);
    }
}
