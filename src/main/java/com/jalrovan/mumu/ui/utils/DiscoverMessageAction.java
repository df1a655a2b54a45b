/*
 * Runs after a message-view request. On success with a valid UserInfo payload it opens
 * OtherMessageActivity with that person as the "discoverPerson" extra; otherwise it toasts an
 * expiry or failure message. The loading dialog is hidden after the branch, on every path.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.discover.OtherMessageActivity;

/**
 * "发现"里"留言"查看请求操作.
 */
class DiscoverMessageAction implements TaskCallback {
	private final Response message;
	private final Context context;

	DiscoverMessageAction(UserInfoCallback outer, Response message, Context context) {
		this.message = message;
		this.context = context;
	}

	// 中转activity - 跳转activity.
	@Override
	public void execute() {
		if (message.isSuccess()) {
			// The cast assumes a successful response carries a UserInfo.
			UserInfo discoverPerson = (UserInfo) message.getData();
			if (discoverPerson.isValid()) {
				Intent intent = new Intent(context, OtherMessageActivity.class);
				intent.putExtra("discoverPerson", discoverPerson);
				context.startActivity(intent);
			} else {
				ToastUtils.showText("该消息已过期");
			}
		} else {
			ToastUtils.showText("请求失败");
		}

		// Placed after both branches so the expired, failed and success paths all hide the
		// spinner.
		LoadingDialog.hide();
	}
}
