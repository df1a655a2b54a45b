/*
 * Follow-up task for the integrity-level request: starts IntegrityLevelActivity with the requested
 * level as the "level" extra. IntegrityLevelResultCallback queues it only after a successful
 * response.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityLevelActivity;

/**
 * 2.诚信等级_发起_发起请求回调--进入对应的activity.
 */
class IntegrityLevelOpenAction implements TaskCallback {
	private final Context context;
	private final int level;

	IntegrityLevelOpenAction(IntegrityLevelResultCallback outer, Context context, int level) {
		this.context = context;
		this.level = level;
	}

	@Override
	public void execute() {
		Intent intent = new Intent(context, IntegrityLevelActivity.class);
		intent.putExtra("level", level);
		context.startActivity(intent);

	}
}
