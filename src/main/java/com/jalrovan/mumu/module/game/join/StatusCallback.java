package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * Applies a status response to the shared game room and announces the change.
 */
class StatusCallback implements ResultListener {
    final PlaneGameManager manager;

    StatusCallback(PlaneGameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Response response) {
        // Parses the raw text for every response, including failures, so gameInfo reflects
        // whatever the server returned.
        manager.getState().gameInfo.parseResult(response.getRawText());
        // The event carries a null holder, so subscribers must read the new status from
        // getState().gameInfo.
        EventBus.getInstance().dispatch(EventType.My_Game_Status_Change, null);
    }
}
