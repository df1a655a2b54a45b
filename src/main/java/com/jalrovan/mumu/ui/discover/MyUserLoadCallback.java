package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.DelayUtil;

class MyUserLoadCallback implements ResultListener {
    final DiscoverMyUserFragment fragment;

    MyUserLoadCallback(DiscoverMyUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Response result) {
        // On success the refresh runs after a 500 ms delay; a failure closes the loading dialog
        // and says so.
        if (result.isOk()) {
            DelayUtil.runDelayed(new MyUserRefreshTask(this), 500);
        } else {
            LoadingDialog.dismiss();
            ToastUtils.showText("请求失败");
        }
    }
}
