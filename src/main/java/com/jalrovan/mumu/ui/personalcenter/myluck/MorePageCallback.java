/*
 * Handles a later page of the luck list. On success with a list, it appends the page and refreshes
 * the adapter and the load-more flag; otherwise it shows a load-failure toast. A delayed task also
 * stops the load indicator.
 */
package com.jalrovan.mumu.ui.personalcenter.myluck;

import android.os.Handler;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.center.lucky.LuckyResult;

class MorePageCallback implements ResultListener {

    final MyLuckActivity activity;

    MorePageCallback(MyLuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        Handler handler = new Handler();
        // Posted before any check, so the load indicator stops after 500 ms even on a failed
        // request, where the failure branch does not stop it itself.
        handler.postDelayed(new DelayedRefreshTask(this), 500);

        if (response.isSuccess()) {
            LuckyResult result = (LuckyResult) response.getData();
            if (result.getLuckyList() != null) {
                activity.luckData.addPage(result.getLuckyList());
                activity.adapter.setList(activity.luckData.getAll());
                activity.listView.setPullLoadEnable(activity.luckData.hasMore());
            } else {
                ToastUtils.showText("加载失败");
            }
            activity.listView.stopLoad();
        } else {
            ToastUtils.showText("加载失败");
        }
    }
}
