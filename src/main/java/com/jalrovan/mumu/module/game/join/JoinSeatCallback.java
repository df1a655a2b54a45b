package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * 请求返回后，以 teamIndex 更新队伍中自己的信息
 */
class JoinSeatCallback implements ResultListener {

    final PlaneGameManager room;

    private final int teamIndex;

    JoinSeatCallback(PlaneGameManager room, int teamIndex) {
        this.room = room;
        this.teamIndex = teamIndex;
    }

    @Override
    public void onResult(Response response) {
        // Throws if the team has not exactly two members, because getSelf then returns null.
        room.getState().gameInfo.getTeamInfo().getSelf().setReady(teamIndex);
    }


}
