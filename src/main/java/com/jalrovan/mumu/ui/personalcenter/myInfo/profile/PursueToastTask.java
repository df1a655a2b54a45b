/*
 * Holds the pursue response until it runs, then shows a fixed confirmation toast on success or the
 * server's message on failure.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.share.TaskCallback;

class PursueToastTask implements TaskCallback {
    final PursueCallback outer;
    /**
     * Kept from PursueCallback because the task runs after onResult has returned.
     */
    private final Response result;

    PursueToastTask(PursueCallback outer, Response result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void execute() {
        if (this.result.isSuccess()) {
            ToastUtils.showText("已发出追求消息");
        } else {
            ToastUtils.showText(this.result.getMessage());
        }
    }
}
