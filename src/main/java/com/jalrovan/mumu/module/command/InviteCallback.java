/*
 * Carries the game and area ids from CommandRouter.cmd_entry_invite_game across the asynchronous
 * invite request. onResult opens the game with those ids without inspecting the response, then
 * closes the loading dialog the router showed before the request.
 */
package com.jalrovan.mumu.module.command;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 邀请请求返回后进入游戏并关闭加载框.
 */
class InviteCallback implements ResultListener {

    private final int gameId;

    final CommandRouter router;
    private final int areaId;

    InviteCallback(CommandRouter router, int gameId, int areaId) {
        this.router = router;
        this.gameId = gameId;
        this.areaId = areaId;
    }

    @Override
    public void onResult(Response response) {
        ActivityNavigator.openGameWithDefault(App.getContext(), gameId, areaId);
        DialogHelper.closeLoading();
    }
}
