/*
 * Receives the enter-game response and passes it on in a FlightEnterAction, handed to
 * LoadingDialog.hideDelayed with a delay of 400 as the follow-up task.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * 进入FlightGame请求结果回调.
 */
class FlightEnterCallback implements ResultListener {
	private final Context context;
	private final int uid;

	FlightEnterCallback(Context context, int targetUId) {
		this.context = context;
		this.uid = targetUId;
	}

	@Override
	public void onResult(Response response) {
		LoadingDialog.hideDelayed(400, new FlightEnterAction(this, response, context, uid));
	}
}
