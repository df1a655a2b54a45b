/*
 * Title-bar share action: opens the share dialog for the displayed user with its nickname and id,
 * and ignores taps while no user has loaded.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo;

import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.share.ShareManager;
import com.jalrovan.mumu.module.baseui.buttom.share.ShareType;

class ShareClickListener implements View.OnClickListener {
	final OtherInfoActivity activity;

	ShareClickListener(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.user == null) return;
		ShareManager.getInstance().showShareDialog(activity, ShareType.SHARE_USER, activity.user.getNickName(), activity.user.getuId());
	}
}
