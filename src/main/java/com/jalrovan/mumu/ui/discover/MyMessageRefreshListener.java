package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.share.DelayUtil;

/**
 * On success, clears the cached messages and closes after 500 ms. On failure nothing happens here.
 */
class MyMessageRefreshListener implements ResultListener {
    final MyMessageActivity activity;

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            DelayUtil.runDelayed(new MessageClearCallback(this), 500);
        }
    }

    MyMessageRefreshListener(MyMessageActivity activity) {
        this.activity = activity;
    }
}
