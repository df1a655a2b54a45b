/*
 * Records a user's state inside a game room from JSON: ids, flags and counts. It exposes small
 * checks on the raw codes: isPay tests is_pay for nonzero, isReady and isPlaying test status for 1
 * and 3, and isMatched tests match for 1.
 */
package com.jalrovan.mumu.module.game.bean;

import java.io.Serializable;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class UserStatus extends JsonBean implements Serializable {

    public int uid;				// uid
    public int areaId;             // 游戏区域号
    public int flag;				// 用户标识
    public int status; 			// 用户状态
    public int online; 			// 是否在线
    public long partnerUid;
    public int pursueUid;
    public int payFlag; 		// 支付标识
    public int gender; 			// 性别
    public int planeNum;
    public int match; 			// 匹配标识
    public int gNum; 			// 房间号
    public long whisperId;      // 队伍语音频道

    /**用户支付状态 0 -> 未支付， 1 -> 已支付*/
    public boolean isPay() {
        // A missing is_pay key reads as 0 through optInt, so the user counts as not paid.
        return payFlag != 0;
    }

    /**用户状态， 1 -> ready*/
    public boolean isReady() {
        return status == 1;
    }

    public boolean isPlaying() {
        return status == 3;
    }

    public boolean isMatched() {
        return match == 1;
    }

    @Override
    public void parseJson(String json) {
        JSONObject userStatus = getJsonObject(json);
        this.uid = userStatus.optInt("uid");
        this.areaId = userStatus.optInt("area_id");
        this.flag = userStatus.optInt("flag");
        // partner_uid and whisper_id are read as long, while the other ids are read as int.
        this.partnerUid = userStatus.optLong("partner_uid");
        this.status = userStatus.optInt("status");
        this.pursueUid = userStatus.optInt("pursue_uid");
        this.payFlag = userStatus.optInt("is_pay");
        this.gender = userStatus.optInt("gender");
        this.online = userStatus.optInt("online");
        this.planeNum = userStatus.optInt("plane_num");
        this.match = userStatus.optInt("match");
        this.gNum = userStatus.optInt("g_num");
        this.whisperId = userStatus.optLong("whisper_id");
    }
}
