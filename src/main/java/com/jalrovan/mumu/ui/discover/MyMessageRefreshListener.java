package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.DelayUtil;

/**
 * On success, clears the cached messages and closes after 500 ms. On failure the loading dialog
 * closes and says so.
 */
class MyMessageRefreshListener implements ResultListener {
    final MyMessageActivity activity;

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            DelayUtil.runDelayed(new MessageClearCallback(this), 500);
        } else {
            LoadingDialog.dismiss();
            ToastUtils.showText("请求失败");
        }
    }

    MyMessageRefreshListener(MyMessageActivity activity) {
        this.activity = activity;
    }
}
