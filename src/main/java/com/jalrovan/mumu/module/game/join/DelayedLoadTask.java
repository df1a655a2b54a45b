/*
 * Deferred request for the game users list, run later through DelayUtil. execute builds the page
 * parameters and posts them to gamesUsers.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.share.TaskCallback;

import java.util.Map;

class DelayedLoadTask implements TaskCallback {
    final PlaneGameManager manager;
    private final ResultListener listener;
    private final int page;

    DelayedLoadTask(PlaneGameManager manager, ResultListener listener, int page) {
        this.manager = manager;
        this.listener = listener;
        this.page = page;
    }

    @Override
    public void execute() {
        Map params = new GamesUsersParams(this, page);
        // No module-side handler is passed, so only the caller's listener sees the result, and
        // PlaneState is not updated here.
        manager.requestPost(ServerApi.gamesUsers, params, null, listener);
    }
}
