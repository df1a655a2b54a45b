/*
 * Decides where entering the flight game leads once the request returns. A successful response
 * with code 5003 shows a prompt naming the area the user is already teaming in, with cancel and
 * join buttons. Any other success opens FlightHomeActivity for the target uid, and a failure shows
 * a toast.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;

import org.json.JSONObject;

/**
 * 进入FlightGame的activity处理.
 */
class FlightEnterAction implements TaskCallback {
	private final Response response;
	private final Context context;
	private final int uid;

	FlightEnterAction(FlightEnterCallback outer, Response response, Context context, int targetUId) {
		this.response = response;
		this.context = context;
		this.uid = targetUId;
	}

	@Override
	public void execute() {
		if (response.isSuccess()) {
			String code = response.getCode();
			if ("5003".equals(code)) {
				JSONObject res = response.getJson();

				// optInt gives 0 when the key is missing or not numeric; these ids go unchanged to
				// the join listener.
				final int gid = res.optInt("gid");
				final int areaId = res.optInt("area_id");
				final String areaName = res.optString("area_name");

				String msg = "你当前正在 [" + areaName + "] 组队中";

				DialogHelper.showDialog(context, 0.3)
						.setTitle("提示").setMessage(msg)
						.setLeftButton("取消", new FlightCancelClickListener(this))
						.setRightButton("进入组队区", new FlightJoinClickListener(this, context, gid, areaId));
			} else {
				// Reached for any successful code other than 5003.
				Intent intent = new Intent(context, FlightHomeActivity.class);
				intent.putExtra("uid", uid);
				context.startActivity(intent);
			}
		} else {
			ToastUtils.showText("进入游戏失败");
		}
	}
}
