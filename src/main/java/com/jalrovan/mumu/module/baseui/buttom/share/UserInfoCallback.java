/*
 * Stores the share data fetched by ShareManager.recordShare into the manager's shareUser field
 * when the response succeeds. On failure shareUser stays null, so later item taps show the error
 * toast.
 */
package com.jalrovan.mumu.module.baseui.buttom.share;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.promotion.BannerInfo;

/**
 *  =============>>>用户请求接口
 */
class UserInfoCallback implements ResultListener {
    final ShareManager manager;

    UserInfoCallback(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess())
            manager.shareUser = (BannerInfo) response.getData();
    }
}
