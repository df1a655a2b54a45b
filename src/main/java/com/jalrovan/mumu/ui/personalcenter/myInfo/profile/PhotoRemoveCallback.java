/*
 * Reports the server delete that PhotoListMenuListener starts after it has already taken the photo
 * out of the grid. Success shows a long toast and stores the shortened adapter list as the current
 * user's photos; failure shows the server's message.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

class PhotoRemoveCallback implements ResultListener {
    final PhotoListMenuListener outer;

    PhotoRemoveCallback(PhotoListMenuListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showLongText("删除成功");
            ModuleHub.getCenterModule().getCurrentUser().setPhotos(this.outer.outer.photoAdapter.getList());
        } else {
            ToastUtils.showText(response.getMessage());
        }
    }
}
