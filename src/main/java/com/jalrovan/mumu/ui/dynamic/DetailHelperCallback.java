package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

/**
 * A request of the detail's panel that failed: the server's words are shown.
 */
class DetailHelperCallback implements ResultListener {
    private final DynamicDetailActivity activity;

    DetailHelperCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        ToastUtils.showText(response.getMessage());
    }
}
