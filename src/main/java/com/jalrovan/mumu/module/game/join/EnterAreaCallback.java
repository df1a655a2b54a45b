/*
 * Handles an enter-area response by reparsing gameInfo and recording the entered area flag.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class EnterAreaCallback implements ResultListener {
    final PlaneGameManager manager;
    private final int areaFlag;

    EnterAreaCallback(PlaneGameManager manager, int flag) {
        this.manager = manager;
        this.areaFlag = flag;
    }

    @Override
    public void onResult(Response response) {
        // Skipped when the response is not ok or its code is the string 5003.
        if (response.isOk() && !"5003".equals(response.getCode())) {
            manager.getState().gameInfo.parseJson(response.getJson().toString());
            // Runs after parseJson so the flag overwrites any online count parsed from JSON;
            // getAreaId later reads this value back.
            manager.getState().gameInfo.setOnlineNum(areaFlag);
        }
    }
}
