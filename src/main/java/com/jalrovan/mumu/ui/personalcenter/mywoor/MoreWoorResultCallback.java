/*
 * Receives the first pursuer page requested by MyWoorActivity.loadFirstPage and passes it, after a
 * 500 delay, to DelayedMoreWoorUpdater, which does all the UI work.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.share.DelayUtil;

class MoreWoorResultCallback implements ResultListener {

    final MyWoorActivity activity;

    MoreWoorResultCallback(MyWoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        DelayUtil.runDelayed(new DelayedMoreWoorUpdater(this, response), 500);
    }
}
