/*
 * Stores area details from a successful area response into the shared PlaneState, where later
 * readers find them.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.game.bean.GameDetail;

class AreaInfoCallback implements ResultListener {
    final PlaneGameManager manager;

    AreaInfoCallback(PlaneGameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            // Expects the response data to be a GameDetail. A failed response leaves the previous
            // planeInfo in place.
            GameDetail detail = (GameDetail) response.getData();
            manager.getState().planeInfo = detail;
        }
    }
}
