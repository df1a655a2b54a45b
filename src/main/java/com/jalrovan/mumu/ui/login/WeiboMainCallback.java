/*
 * The last step of Weibo login: it marks the account logged in and opens MainActivity with the
 * clearing navigation.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class WeiboMainCallback implements TaskCallback
{
	final WeiboProfileListener owner;

	WeiboMainCallback(WeiboProfileListener owner)
	{
		this.owner = owner;
	}

	public void execute()
	{
		ModuleHub.getAccountModule().setLoggedIn(true);

		// owner.owner.owner goes from WeiboProfileListener to WeiboLoginCallback to
		// WeiboLoginHelper to get the activity.
		ActivityNavigator.openUserNavClear(this.owner.owner.owner.activity, MainActivity.class);
	}
}
