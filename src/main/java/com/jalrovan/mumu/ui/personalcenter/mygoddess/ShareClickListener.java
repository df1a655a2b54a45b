/*
 * Share button in MyGoddessActivity's title bar: it opens the share dialog as a user share,
 * passing the goddess's nickname and uid.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.share.ShareManager;
import com.jalrovan.mumu.module.baseui.buttom.share.ShareType;

class ShareClickListener implements View.OnClickListener {
	final MyGoddessActivity activity;

	ShareClickListener(MyGoddessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// goddessUser stays null until GoddessInfoCallback's first successful load, so a click
		// before that does nothing.
		if (activity.goddessUser != null) {
			ShareManager.getInstance().showShareDialog(activity,
					ShareType.SHARE_USER, activity.goddessUser.getNickName(),
					activity.goddessUser.getuId());
		}
	}
}
