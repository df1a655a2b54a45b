/*
 * Follow-up task that NoGoddessResultCallback queues on success; it starts NoGoddessActivity from
 * the stored context with no extras.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.personalcenter.mygoddess.NoGoddessActivity;

/**
 * 获取我的女神进入对应的activity.
 */
class NoGoddessOpenAction implements TaskCallback {
	private final Context context;

	NoGoddessOpenAction(NoGoddessResultCallback outer, Context context) {
		this.context = context;
	}

	@Override
	public void execute() {
		Intent intent = new Intent(context, NoGoddessActivity.class);
		context.startActivity(intent);
	}

}
