/*
 * Acts as a listener that changes nothing in the owning manager, whatever the response, so a
 * request given this listener leaves no client state altered whether it succeeds or fails.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class NoOpCallback implements ResultListener {
    final CenterManager owner;

    NoOpCallback(CenterManager manager) {
        this.owner = manager;
    }

    @Override
    public void onResult(Response rs) {
        // The result is checked but not used.
        rs.isSuccess();
    }
}
