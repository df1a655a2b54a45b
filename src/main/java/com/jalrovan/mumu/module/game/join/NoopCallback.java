/*
 * A result listener that keeps a room reference and does nothing with any response.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * 忽略请求结果
 */
class NoopCallback implements ResultListener {

    final PlaneGameManager room;

    NoopCallback(PlaneGameManager room) {
        this.room = room;
    }


    @Override
    public void onResult(Response response) {

    }
}
