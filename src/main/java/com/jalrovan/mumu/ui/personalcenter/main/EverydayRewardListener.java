/*
 * Handles the daily reward response. On success it casts the data to EverydayData and shows the
 * reward dialog on the fragment's activity, but only when stat is 1. Failed responses and any
 * other stat value leave the screen unchanged.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.center.everyday.EverydayData;
import com.jalrovan.mumu.module.center.everyday.ShowEverydayDialog;

/**
 * 每日奖励请求的回调
 */
class EverydayRewardListener implements ResultListener {

	final CenterFragment owner;

	EverydayRewardListener(CenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			EverydayData data = (EverydayData) response.getData();
			if (data.getStat() == 1) {
				// 显示签到领奖面板
				ShowEverydayDialog.showEveryday(owner.getActivity(), data.getList());
			}
		}
	}
}
