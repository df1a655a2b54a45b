/*
 * Result of a follow request from FollowPanel: the loading dialog is dismissed after a delay
 * either way, and only success flips the button label and isFollowing so the next tap unfollows.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class FollowCallback implements ResultListener {
	final FollowPanel panel;

	FollowCallback(FollowPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onResult(Response response) {
		LoadingDialog.dismissDelayed(300);
		if (response.isSuccess()) {
			ToastUtils.showText("关注成功");
			panel.followButton.setText("已关注");
			panel.isFollowing = true;
		} else {
			ToastUtils.showText(response.getMessage());
		}

	}
}
