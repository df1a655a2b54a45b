/*
 * Task that DelayUtil runs for CenterManager.updateMyInfoDelayed. When executed, it posts the held
 * params to updateMyInfo through the manager, with an UpdateMyInfoCallback bound to this task and
 * the caller's listener alongside.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.share.TaskCallback;

import java.util.HashMap;

class DelayedMyInfoUpdate implements TaskCallback {
    private final HashMap params;
    final CenterManager center;
    private final ResultListener callback;

    DelayedMyInfoUpdate(CenterManager center, HashMap params, ResultListener callback) {
        this.center = center;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void execute() {
        center.fetchPostWithoutCache(ServerApi.updateMyInfo, params, new UpdateMyInfoCallback(this), callback);
    }

}
