/*
 * Handles the follow-list response for WoorRecordActivity. On success in mode 2 it appends the
 * page, refreshes the adapter, turns load-more on or off and shows the content or an empty
 * message. Any other mode, or a failure, only stops the list loading, and a failure also shows a
 * toast. The loading dialog is closed in every case.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.view.View;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.follow.FollowList;

class WoorRecordResponseHandler implements ResultListener {

	final WoorRecordActivity activity;

	WoorRecordResponseHandler(WoorRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Response result) {
		if (result.isSuccess()) {
			FollowList followList = (FollowList) result.getData();
			switch (followList.getMode()) {
			case 2:
				activity.woorData.addPage(followList.getPageData());
				// The adapter gets the whole accumulated list from woorData, not just the new
				// page.
				activity.adapter.setList(activity.woorData.getAll());
				activity.exListView.setLoadMoreEnabled(activity.woorData.hasMore());
				activity.exListView.stopLoading();

				// With no records the empty message is shown and emptyView is hidden. With records
				// emptyView is made visible.
				if (activity.woorData.getAll().size() <= 0) {
					activity.statusListView.showEmpty("你还没有收到过追求消息");
					activity.emptyView.setVisibility(View.GONE);
				} else {
					activity.statusListView.showContent();
					activity.emptyView.setVisibility(View.VISIBLE);
				}
				break;
			default:
				activity.exListView.stopLoading();
				break;
			}
		} else {
			activity.exListView.stopLoading();
			ToastUtils.showText("请求失败");
		}
		LoadingDialog.closeLoading();
	}
}
