/*
 * After a join-match response, reloads the game status, but only when the response is ok.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class JoinMatchCallback implements ResultListener {
    final PlaneGameManager manager;

    JoinMatchCallback(PlaneGameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk())
            manager.loadStatus();
    }
}
