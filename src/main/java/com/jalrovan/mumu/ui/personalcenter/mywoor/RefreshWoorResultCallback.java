/*
 * Appends each later pursuer page requested by loadNextPage to woorData and redraws the list. On
 * success it sets load-more from hasMore, stops the pull spinner and picks the content or default
 * empty state; on failure it stops the spinner and shows a toast, leaving the loaded pages as they
 * are.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.center.follow.PursueList;

class RefreshWoorResultCallback implements ResultListener {

    final MyWoorActivity activity;

    RefreshWoorResultCallback(MyWoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            PursueList pursueList = (PursueList) response.getData();
            activity.woorData.addPage(pursueList.getPageData());
            activity.adapter.setList(activity.woorData.getAll());
            activity.exListView.setPullLoadEnable(activity.woorData.hasMore());
            activity.exListView.stopRefresh();
            if(activity.woorData.getAll().size()>0){
                activity.listView.showContent();
            }else{
                activity.listView.showDefaultEmpty();
            }
        }else{
                activity.exListView.stopRefresh();
                ToastUtils.showText("请求失败");
        }
    }
}
