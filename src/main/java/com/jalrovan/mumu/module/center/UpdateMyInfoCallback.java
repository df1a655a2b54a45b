package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * Internal listener for the delayed my-info update; the caller's own listener is passed
 * separately.
 */
class UpdateMyInfoCallback implements ResultListener {
    final DelayedMyInfoUpdate owner;

    UpdateMyInfoCallback(DelayedMyInfoUpdate owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response data) {
        // The result is checked but nothing is stored or dispatched either way.
        data.isSuccess();
    }
}
