/*
 * Applies the first pursuer page to MyWoorActivity once MoreWoorResultCallback's delay has passed.
 * On success it adds the page, hands the whole list to the adapter, sets load-more from hasMore,
 * stops the refresh spinner and picks the content or empty state; on failure it shows the error
 * state and a toast.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.view.View;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.center.follow.PursueList;
import com.jalrovan.mumu.share.TaskCallback;

class DelayedMoreWoorUpdater implements TaskCallback {

    final MoreWoorResultCallback callback;
    private final Response response;

    DelayedMoreWoorUpdater(MoreWoorResultCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void execute() {
        if (response.isSuccess()) {
            PursueList followList = (PursueList) response.getData();
            // Appends the page to woorData; loadFirstPage reset the list first, so this holds only
            // page 1.
            callback.activity.woorData.addPage(followList.getPageData());
            callback.activity.adapter.setList(callback.activity.woorData.getAll());
            // Load-more stays enabled only while the paged list reports further pages.
            callback.activity.exListView.setPullLoadEnable(callback.activity.woorData.hasMore());
            callback.activity.exListView.stopRefresh();
            //切换不同的界面。
            if(callback.activity.woorData.getAll().size()>0){
                callback.activity.listView.showContent();
                callback.activity.emptyView.setVisibility(View.VISIBLE);
            }else{
                callback.activity.listView.showEmpty("还没有任何人将你设置为女神\n快去展示自己的魅力吧");
                callback.activity.emptyView.setVisibility(View.GONE);
            }
        } else {
            // On failure woorData stays as loadFirstPage reset it; only the status view and a
            // toast change.
            callback.activity.listView.showError();
            ToastUtils.showText("请求失败");
        }
    }
}
