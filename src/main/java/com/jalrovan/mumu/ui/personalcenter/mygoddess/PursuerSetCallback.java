/*
 * Handles the reply to setting a goddess. On success it records the pursuer's uid in the cached
 * user info, notifies the adapter's GoddessSetListener if one is set, and shows a success toast.
 * On failure it shows the server message.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.center.interaction.Pursuer;

class PursuerSetCallback implements ResultListener {
	final GoddessLikeClickListener outer;
	private final Pursuer item;

	PursuerSetCallback(GoddessLikeClickListener outer, Pursuer pursuer) {
		this.outer = outer;
		item = pursuer;
	}

	@Override
	public void onResult(Response data) {
		if (data.isSuccess()) {
			// Stored before the listener runs, because NoGoddessActivity.onGoddessSet reads this
			// uid to open the profile.
			ModuleHub.getCenterModule().getMyInfo().getPursuer().setuId(item.getuId());
			if (outer.adapter.listener != null) {
				outer.adapter.listener.onGoddessSet();
			}
			ToastUtils.showText("设置成功");
		} else {
			ToastUtils.showText(data.getMessage());
		}
	}
}
