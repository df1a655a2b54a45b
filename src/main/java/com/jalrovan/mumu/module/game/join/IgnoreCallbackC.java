/*
 * Result handler that ignores every response. breakGame passes it as its module-side callback, so
 * only the caller's listener reacts.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class IgnoreCallbackC implements ResultListener {
    final PlaneGameManager manager;

    IgnoreCallbackC(PlaneGameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Response response) {
    }
}
