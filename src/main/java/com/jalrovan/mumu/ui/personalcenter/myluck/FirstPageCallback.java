/*
 * Handles the first page of the luck list. On success with items, it stores the page, fills the
 * adapter, shows the total luck and sets load-more from whether more pages remain. On success with
 * no items it shows the empty state, and on failure it switches the frame to the error layout.
 */
package com.jalrovan.mumu.ui.personalcenter.myluck;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.lucky.LuckyResult;

class FirstPageCallback implements ResultListener {

    final MyLuckActivity activity;

    FirstPageCallback(MyLuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            LuckyResult result = (LuckyResult) response.getData();
            // With zero items the page is not added to luckData, and only the empty state is
            // shown.
            if (result.getLuckyList().getItems().size() > 0) {
                activity.luckData.addPage(result.getLuckyList());
                activity.adapter.setList(activity.luckData.getAll());
                activity.luckText.setText(String.valueOf(result.getLucky()));
                activity.listView.setPullLoadEnable(activity.luckData.hasMore());
                activity.statusList.showList();
                activity.frameLayout.showChild(R.id.content_layout);
                activity.listView.stopLoad();
            } else {
                activity.statusList.showEmpty();
                activity.listView.stopLoad();
                activity.frameLayout.showChild(R.id.content_layout);
            }
            // The user count is set in both the empty and the non-empty case.
            activity.countText.setText(String.format("共有 %d 人给你送过幸运值", result.getUserCount()));
        } else {
            activity.frameLayout.showChild(R.id.error_layout);
        }
    }
}
