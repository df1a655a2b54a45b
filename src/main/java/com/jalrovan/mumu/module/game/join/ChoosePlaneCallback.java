/*
 * After a choose-plane request, reloads the game status whatever the outcome, so the state
 * reflects the server's view.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class ChoosePlaneCallback implements ResultListener {
    final PlaneGameManager manager;

    ChoosePlaneCallback(PlaneGameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Response response) {
        manager.loadStatus();
    }
}
