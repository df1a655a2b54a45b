/*
 * Tracks the state of one game room. parseJson reads the top-level text fields and team count,
 * creates the GameStatus, TypeInfo, UserStatus, TeamInfo and GameDownloadInfo children the first
 * time only, has each child parse its own sub-object, and reads latest_award through
 * NotifyMessage.parse. parseResult later refreshes three of these children in place from a "res"
 * wrapper. parseJson must therefore run first, or those getters return null.
 */
package com.jalrovan.mumu.module.game.bean;

import java.io.Serializable;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.module.game.download.GameDownloadInfo;
import com.jalrovan.mumu.module.msgview.notifyview.AwardNotifyMessage;
import com.jalrovan.mumu.module.msgview.notifyview.NotifyMessage;

public class GameRoom extends JsonBean implements Serializable {

    private String areaName, tag, imageUrl;

    private int onlineNum, teamCount;

    private GameStatus gameStatus; // 游戏房间状态

    private TypeInfo typeInfo; // 游戏配置信息

    private UserStatus userStatus; // 用户在游戏房间的状态

    private TeamInfo teamInfo; // 获取房间内两队的包涵成员等信息

    // 游戏下载信息
    private GameDownloadInfo gameInfo;

    // 最新中奖信息
    private AwardNotifyMessage latestAward;

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    /**
     * 解析结果中 "res" 下的 game_status、user_status、team_info
     */
    public void parseResult(String result) {
        JSONObject json = getJsonObject(result);

        JSONObject res = json.optJSONObject("res");
        // A response without a "res" object leaves the current game status, user status and team
        // state unchanged.
        if (res != null) {
            getGameStatus().parseJson(res.optString("game_status"));
            getUserStatus().parseJson(res.optString("user_status"));
            getTeamInfo().parseJson(res.optString("team_info"));
        }
    }

    public TeamInfo getTeamInfo() {
        return teamInfo;
    }

    /**
     * onlineNum is never read from JSON here; setOnlineNum is the only way it changes.
     */
    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getTag() {
        return tag;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public GameStatus getGameStatus() {
        return gameStatus;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public GameDownloadInfo getGameInfo() {
        return gameInfo;
    }

    public AwardNotifyMessage getLatestAward() {
        return latestAward;
    }

    @Override
    public void parseJson(String json) {
        JSONObject gameRoom = getJsonObject(json);
        this.tag = gameRoom.optString("tag");
        this.areaName = gameRoom.optString("area_name");
        this.imageUrl = gameRoom.optString("img");
        this.teamCount = gameRoom.optInt("team_cnt");

        // Children are reused across calls, so a reference handed out by getGameStatus,
        // getUserStatus or getTeamInfo stays the object that later parses update.
        if (gameStatus == null)
            gameStatus = new GameStatus();

        if (typeInfo == null)
            typeInfo = new TypeInfo();

        if (userStatus == null)
            userStatus = new UserStatus();

        if (teamInfo == null)
            teamInfo = new TeamInfo();

        if (gameInfo == null)
            gameInfo = new GameDownloadInfo();

        gameStatus.parseJson(gameRoom.optString("game_status"));
        typeInfo.parseJson(gameRoom.optString("type_info"));
        userStatus.parseJson(gameRoom.optString("user_status"));
        teamInfo.parseJson(gameRoom.optString("team_info"));
        gameInfo.parseJson(gameRoom.optString("game_info"));
        // latestAward is replaced on every parse with whatever NotifyMessage.parse returns for
        // latest_award, cast to AwardNotifyMessage.
        latestAward = (AwardNotifyMessage) NotifyMessage.parse(gameRoom.optString("latest_award"),AwardNotifyMessage.class);
    }
}
