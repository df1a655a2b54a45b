package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.game.bean.UserProfile;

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
        // Only a ready the server accepted is kept; getSelf is null unless the team has two members.
        UserProfile self = room.getState().gameInfo.getTeamInfo().getSelf();
        if (response.isOk() && self != null)
            self.setReady(teamIndex);
    }


}
