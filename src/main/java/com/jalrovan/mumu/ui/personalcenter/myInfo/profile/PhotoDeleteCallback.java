/*
 * Reports the result of a delete started from PhotoMenuListener. Success shows a long toast and
 * copies the adapter list of that listener's owner into the current user's secret photo list;
 * failure shows the server's message.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

class PhotoDeleteCallback implements ResultListener {
    final PhotoMenuListener outer;

    PhotoDeleteCallback(PhotoMenuListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showLongText("删除成功");
            ModuleHub.getCenterModule().getCurrentUser().setSecrct_photolist(this.outer.owner.photoAdapter.getList());
        } else {
            ToastUtils.showText(response.getMessage());
        }
    }
}
