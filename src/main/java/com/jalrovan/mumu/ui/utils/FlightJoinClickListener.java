/*
 * Join button for the in-team prompt: opens the game page for the group and area ids read from the
 * response, then closes the prompt dialog.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

// 进入组队区,点击跳转到对应的组队页面
class FlightJoinClickListener implements View.OnClickListener {
	private final int gid;
	private final int areaId;
	private final Context context;

	FlightJoinClickListener(FlightEnterAction outer, Context context, int gid, int areaId) {
		this.context = context;
		this.gid = gid;
		this.areaId = areaId;
	}

	@Override
	public void onClick(View v) {
		// Navigation is started before the dialog is closed.
		ActivityNavigator.openGameWithDefault(context, gid, areaId);
		DialogHelper.close();
	}
}
