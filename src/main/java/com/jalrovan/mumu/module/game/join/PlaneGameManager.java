/*
 * Module that drives the plane team game. It wraps each server call as a parameter map plus an
 * optional module-side callback and the caller's listener. All calls share one PlaneState:
 * callbacks write into it, and parameter builders read the current area id and pursuer uid from
 * it. It also listens for group whisper chat events and turns global team invites into an
 * accept/cancel dialog. enterArea must have recorded an area before calls that send id or area_id
 * can carry a meaningful value.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.share.DelayUtil;

import java.util.Map;

import org.json.JSONObject;

public class PlaneGameManager extends BaseModule implements EventListener {

    /**
     * Single state instance shared with every callback and parameter builder, and returned by
     * getState, getGameState and getCache.
     */
    private PlaneState state = new PlaneState(this);

    @Override
    public void initialize() {
        // Without this registration onEvent is never called, so global invite dialogs would not
        // appear.
        EventBus.getInstance().register(EventType.MT_Chat_GroupWhisper, this);
    }

    @Override
    public void onEvent(EventType eventType, ValueHolder vh) {
        // 全球组队邀请弹窗
        ChatMessage msg = (ChatMessage) vh.getValue();
        if ("plane_global_team_inv".equals(msg.getMsgType())) {
            JSONObject jsonObject = msg.getJsonContent();
            // Missing ints read as 0 and missing strings as empty, so a malformed invite still
            // builds a dialog.
            final int id = jsonObject.optInt("id");
            final int area_id = jsonObject.optInt("area_id");
            final int f_uid = jsonObject.optInt("f_uid");
            String nickName = jsonObject.optString("nickname");
            String name = jsonObject.optString("game_name");
            String areaName = jsonObject.optString("area_name");

            // The dialog buttons carry the parsed ids. Accepting goes through acceptGlobalInvite
            // and AcceptCallback; cancelling only dismisses the dialog.
            DialogHelper.create(App.getContext(), 0.3)
                    .setTitle("游戏邀请")
                    .setMessage("[" + nickName + "] 正在" + name + areaName + "游戏\n想邀请你组队")
                    .setLeftButton("取消", new CancelClickListener(this))
                    .setRightButton("接受邀请", new InviteClickListener(this, area_id, f_uid, id));
        }
    }

    //region *************************************配表数据请求*************************************
    public void loadGameList(ResultListener listener) {
        requestGet(ServerApi.gameList, null, null, listener);
    }

    //endregion

    //region *************************************游戏信息请求*************************************

    //加入匹配
    public void joinMatch(int joinMatch, ResultListener finalListener) {
        Map params = new JoinMatchParams(this, joinMatch);
        // JoinMatchCallback reloads status only on success; the caller's listener is passed
        // separately as the last argument.
        requestPost(ServerApi.match, params, new JoinMatchCallback(this), finalListener);
    }

    //加载我的游戏状态信息
    public void loadStatus() {
        Map params = new StatusParams(this);
        // No caller listener is taken. Results reach the UI only through StatusCallback, which
        // updates gameInfo and dispatches My_Game_Status_Change.
        requestPost(ServerApi.Status, params, new StatusCallback(this), null);
    }

    public void loadInviteUsers(ResultListener listener) {
        requestPost(ServerApi.inviteUser, null, null, listener);
    }


    public void loadGamesUsersDelayed(final int page, final ResultListener listener) {
        // The request is built inside DelayedLoadTask and sent when DelayUtil runs it after a
        // delay argument of 400.
        DelayUtil.runDelayed(new DelayedLoadTask(this, listener, page), 400);
    }

    public int getAreaId() {
        // The area id is stored in gameInfo's onlineNum slot. EnterAreaCallback writes the entered
        // flag there, and StatusParams, AcceptParams, AreaParams, InviteParams and NoPartnerParams
        // read it back through this method.
        return state.gameInfo.getOnlineNum();
    }

    //endregion

    //region *************************************组队操作信息请求*************************************

    //join: 0 观战 1 玩家
    public void loadAsPlayer(ResultListener listener) {
        joinMatch(1, listener);
    }

    //邀请队友 isGlobal:  0 表示普通邀请 1 表示全球喇叭邀请
    public void inviteTeam(int uId, int isGlobal, final ResultListener listener) {
        // Integer division, so a msgTime of 1234567 is sent as 1234.
        int time = state.msgTime / 1000;
        String url = state.url;
        Map params = new InviteParams(this, uId, time, url, isGlobal);
        // url may be null if it was never set in PlaneState.
        requestPost(ServerApi.invite, params, new IgnoreCallbackA(this), listener);
    }

    public void acceptInvite(long f_uid, final ResultListener listener) {
        Map params = new AcceptParams(this, f_uid);
        requestPost(ServerApi.accept, params, null, listener);
    }

    public void acceptGlobalInvite(int area_id, long f_uid, final ResultListener listener) {
        Map params = new GlobalAcceptParams(this, area_id, f_uid);
        requestPost(ServerApi.GlobalAccept, params, new IgnoreCallbackB(this), listener);
    }

    public void refuseInvite(long f_uid, int area_id, final ResultListener listener) {
        // This method takes f_uid first, while RefuseParams takes area_id first; the call reorders
        // them.
        Map params = new RefuseParams(this, area_id, f_uid);
        requestPost(ServerApi.Refuse, params, null, listener);
    }

    public void readyGame(final int ready, ResultListener listener) {
        Map params = new ReadyParams(this, ready);
        // The ready value goes both into the request and into JoinSeatCallback.
        requestPost(ServerApi.Ready, params, new JoinSeatCallback(this, ready), listener);
    }

    /**
     * Must run before enterArea so AreaUserParams sends the intended pursue_uid; passing false
     * resets it to 0.
     */
    public void syncPursuer(boolean pursue) {
        if (pursue) {
            long uid = ModuleHub.getCenterModule().getProfile().getPursuer().getuId();
            state.pursuerUid = uid;
        } else {
            state.pursuerUid = 0;
        }
    }

    public void exitArea(ResultListener listener) {
        Map params = new TeamJoinParams(this);
        requestPost(ServerApi.exitErea, params, new NoopCallback(this), listener);
    }

    public void loadNoPartnerList(int gender, ResultListener listener) {
        Map params = new NoPartnerParams(this, gender);
        // Results are handed to PlaneStateCallback, which adds their page to state.userCache
        // rather than replacing it.
        requestPost(ServerApi.noPartnerList, params, new PlaneStateCallback(this), listener);
    }

    //endregion

    //region *************************************小飞机信息请求*************************************
    public void loadAsViewer(ResultListener listener) {
        joinMatch(0, listener);
    }

    public void enterArea(final int flag, ResultListener listener) {
        Map params = new AreaUserParams(this, flag);
        // The same flag is sent as id and, on success, stored by EnterAreaCallback as the area id
        // used by later requests.
        requestPost(ServerApi.entryErea, params, new EnterAreaCallback(this, flag), listener);
    }

    public void joinAreaNormal(int uid, ResultListener listener) {
        // Thin wrappers over inviteTeam that fix is_global to 0 (normal) or 1 (global).
        inviteTeam(uid, 0, listener);
    }

    public void joinAreaAsGlobal(int uid, ResultListener listener) {
        inviteTeam(uid, 1, listener);
    }

    public void breakGame(ResultListener listener) {
        requestPost(ServerApi.Break, null, new IgnoreCallbackC(this), listener);
    }

    //endregion

    //region *************************************商城操作&&排名信息请求*************************************
    //请求飞机信息
    public void loadAreas(ResultListener listener) {
        // On success AreaInfoCallback replaces state.planeInfo with the returned GameDetail.
        requestPost(ServerApi.area, null, new AreaInfoCallback(this), listener);
    }

    //选择飞机
    public void choosePlane(int flag, ResultListener listener) {
        Map params = new AreaParams(this, flag);
        // ChoosePlaneCallback reloads status after every response, including failures.
        requestPost(ServerApi.choosePlane, params, new ChoosePlaneCallback(this), listener);
    }

    //金币购买飞机
    public void buyPlane(int productid, ResultListener listener) {
        Map params = new BuyPlaneParams(this, productid);
        requestPost(ServerApi.coinBuyPlane, params, null, listener);
    }


    //请求排名
    public void loadPlaneRank(ResultListener listener) {
        Map params = new RankParams(this);
        // Both rank calls hit the same endpoint and differ only in type: 1 here, 2 in
        // loadPlaneRankAll.
        requestGet(ServerApi.GetPlaneRank, params, null, listener);
    }

    public void loadPlaneRankAll(ResultListener listener) {
        Map params = new RankTypeParams(this);
        requestGet(ServerApi.GetPlaneRank, params, null, listener);
    }

    public void loadGameOverRank(ResultListener listener) {
        Map params = new GameNumParams(this);
        requestPost(ServerApi.GameOverRank, params, null, listener);
    }

    public void loadActs(ResultListener listener) {
        requestGet(ServerApi.GetActs, null, null, listener);
    }
    //endregion

    //region *************************************游戏状态信息处理*************************************

    public PlaneState getState() {
        return state;
    }

    //endregion
    //region *************************************其他模块调用的名称*************************************
    public void enterGame(int areaId, ResultListener listener) {
        // Aliases for other modules: enterGame, inviteToGame and loadPlazaUsers forward unchanged
        // to enterArea, acceptGlobalInvite and loadGamesUsersDelayed.
        enterArea(areaId, listener);
    }

    public void inviteToGame(int areaId, long fUid, ResultListener listener) {
        acceptGlobalInvite(areaId, fUid, listener);
    }

    public void loadPlazaUsers(int page, ResultListener listener) {
        loadGamesUsersDelayed(page, listener);
    }

    public PlaneState getGameState() {
        return state;
    }

    public PlaneState getCache() {
        return state;
    }

    //请求一个玩家的游戏状态
    public void requestProfile(long uid, ResultListener listener) {
        // Built inline because uid is the only parameter; no module-side handler is attached.
        Map params = new java.util.LinkedHashMap();
        params.put("uid", uid);
        requestPost(ServerApi.oneGamesUser, params, null, listener);
    }

    //endregion
}
