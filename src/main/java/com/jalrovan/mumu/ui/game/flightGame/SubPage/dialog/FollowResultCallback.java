/*
 * Result handler for an invite sent from the follow dialog. Success dismisses the
 * HomeFollowDialog, while failure keeps it open and shows an invite-failed toast.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

class FollowResultCallback implements ResultListener {

	final HomeFollowDialog owner;

	FollowResultCallback(HomeFollowDialog homefollowdialog) {
		owner = homefollowdialog;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			owner.dismiss();
		} else {
			ToastUtils.showText("邀请失败");
		}
	}
}
