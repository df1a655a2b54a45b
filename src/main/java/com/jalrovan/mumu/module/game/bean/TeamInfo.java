/*
 * Models a two-person team parsed from JSON, with ids, the two payer uids and the member profiles.
 * getSelf and getOpponent pick between the two members by matching App.uid, and getPosition
 * combines them with the payer uids. All three depend on parseJson having found exactly two users.
 */
package com.jalrovan.mumu.module.game.bean;

import java.util.ArrayList;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.app.App;

public class TeamInfo extends JsonBean {

    private int areaId; // 区编号
    private int gNum; // 房间号
    private int teamId; // id
    private int myPayUid, partnerPayUid; // 双方的支付用户id
    private UserProfile firstMember,secondMember; // 一、二两人信息

    public int getAreaId() {
        return gNum;
    }

    public int getTeamId() {
        return teamId;
    }

    public UserProfile getFirstMember() {
        return firstMember;
    }

    public UserProfile getSecondMember() {
        return secondMember;
    }

    /**
     * Starts at 1; becomes 2 when p_pay_uid equals the own uid, otherwise 0 when my_pay_uid equals
     * the opponent's uid. Example: own uid 100, opponent 200, p_pay_uid 300 and my_pay_uid 200
     * give 0. With fewer than two members getSelf is null, so call this only for a full team.
     */
    public int getPosition() {
        int pos = 1;
        if(partnerPayUid == getSelf().uid) {
            pos = 2;
        } else if (myPayUid == getOpponent().uid) {
            pos = 0;
        }
        return pos;
    }

    public UserProfile getOpponent() {
        if (firstMember == null || secondMember == null)
            return null;

        return firstMember.uid==App.uid?secondMember:firstMember;
    }

    public UserProfile getSelf() {
        if (firstMember == null || secondMember == null)
            return null;

        return firstMember.uid==App.uid?firstMember:secondMember;
    }

    @Override
    public void parseJson(String json) {
        JSONObject teamInfo = getJsonObject(json);
        
        this.areaId = teamInfo.optInt("area_id");
        this.gNum = teamInfo.optInt("g_num");
        this.teamId = teamInfo.optInt("teamId");
        this.myPayUid = teamInfo.optInt("my_pay_uid");
        this.partnerPayUid = teamInfo.optInt("p_pay_uid");

        ArrayList users = (ArrayList)getBaseDataList(teamInfo.optJSONArray("user"), UserProfile.class);
        if(users.size() == 2){
            this.firstMember = (UserProfile) users.get(0);
            this.secondMember = (UserProfile) users.get(1);
        }else{
            this.firstMember = null;
            this.secondMember = null;
        }

    }
}
