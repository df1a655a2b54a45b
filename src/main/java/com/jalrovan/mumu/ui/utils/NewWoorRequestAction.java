/*
 * Task that asks the center module whether followed users have new posts, passing 1 and 8 and a
 * NewWoorResultCallback for the same context.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;

/**
 * 获取我的关注列表中是否有新发布情况接口调用.
 */
class NewWoorRequestAction implements TaskCallback {
	private final Context context;

	NewWoorRequestAction(Context context) {
		this.context = context;
	}

	@Override
	public void execute() {
		ModuleHub.getCenterModule().checkNewWoor(new NewWoorResultCallback(this, context), 1, 8);
	}
}
