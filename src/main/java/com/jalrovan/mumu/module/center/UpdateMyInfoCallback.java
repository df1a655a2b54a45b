package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.module.ModuleHub;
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
        // A save that raised the honesty level carries the new level and list; the tab shows it.
        if (data.isSuccess()) {
            ModuleHub.getUserModule().parseHonesty(data.getJson());
        }
    }
}
