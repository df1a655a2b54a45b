/*
 * Hands every response, success or failure, to an OrderFailTask through EventBus.runNowOrPost, so
 * the task's steps run on each outcome.
 */
package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class OrderCallback implements ResultListener {

    final ServerApi owner;

    OrderCallback(ServerApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        EventBus.getInstance().runNowOrPost(new OrderFailTask(this, result));
    }
}
