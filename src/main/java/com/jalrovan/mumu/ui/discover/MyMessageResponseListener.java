/*
 * Handles the user-list response for the my-message screen. On success it wraps the returned users
 * in a PagedList and shows either the count text or the grid filled through the adapter; on
 * failure it shows a toast.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;

import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.discover.UserPageResponse;

class MyMessageResponseListener implements ResultListener {
    final MyMessageActivity activity;

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            PagedList pagedList = new PagedList();
            pagedList.addPage(((UserPageResponse) response.getData()).getUsers());
            // An empty page shows countText and hides the grid without calling setList, so the
            // adapter keeps whatever list it held before.
            if (pagedList.getAll().size() <= 0) {
                activity.countText.setVisibility(View.VISIBLE);
                activity.gridView.setVisibility(View.GONE);
            } else {
                activity.countText.setVisibility(View.GONE);
                activity.gridView.setVisibility(View.VISIBLE);
                activity.adapter.setList(pagedList.getAll());
            }
        } else {
            ToastUtils.showText("请求失败");
        }
    }

    MyMessageResponseListener(MyMessageActivity activity) {
        this.activity = activity;
    }
}
