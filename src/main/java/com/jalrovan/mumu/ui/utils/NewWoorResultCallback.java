/*
 * Handles the new-post check. On success the FollowList mode picks the outcome: mode 1 shows a
 * ShowNewWoorDialog with the list, mode 2 opens the woor record page, and other modes do nothing.
 * A failure toasts a request error, and the loading dialog is hidden on both paths.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.follow.FollowList;
import com.jalrovan.mumu.ui.personalcenter.mywoor.ShowNewWoorDialog;

import java.util.ArrayList;

/**
 * 获取我的关注列表中是否有新发布情况回调.
 */
class NewWoorResultCallback implements ResultListener {
	private final Context context;

	NewWoorResultCallback(NewWoorRequestAction outer, Context context) {
		this.context = context;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			FollowList list = (FollowList) response.getData();
			switch (list.getMode()) {
			case 1:
				ShowNewWoorDialog dialog = new ShowNewWoorDialog();
				dialog.setWoorList((ArrayList) list.getList());
				// Requires the context to be a FragmentActivity; any other Context type fails the
				// cast.
				dialog.showIn((FragmentActivity) context);
				break;
			case 2:
				ActivityNavigator.openWoorRecord(context);
				break;
			default:
			}

		} else {
			ToastUtils.showText("请求失败");
		}

		LoadingDialog.hide();
	}
}
