/*
 * Result of an unfollow request: dismisses the loading dialog after a delay either way, and only
 * on success resets the button label and isFollowing so the next tap follows again.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class UnfollowCallback implements ResultListener {
	final FollowPanel panel;

	UnfollowCallback(FollowPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onResult(Response response) {
		LoadingDialog.dismissDelayed(300);
		if (response.isSuccess()) {
			ToastUtils.showText("已取消关注");
			panel.followButton.setText("关注");
			panel.isFollowing = false;
		} else {
			ToastUtils.showText(response.getMessage());
		}
	}
}
