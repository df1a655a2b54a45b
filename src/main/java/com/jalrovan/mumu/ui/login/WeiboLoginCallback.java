/*
 * Runs after a successful Weibo thirdLogin. It reads the user's ifNew code from the saved response
 * and either loads the profile or opens the first registration screen.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.login.UserDetail;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class WeiboLoginCallback implements TaskCallback
{
	final WeiboLoginHelper owner;
	/**
	 * Holds the successful response from WeiboLoginHelper.onResult; its data is cast to
	 * UserDetail.
	 */
	private final Response loginResult;

	WeiboLoginCallback(WeiboLoginHelper owner, Response loginResult)
	{
		this.owner = owner;
		this.loginResult = loginResult;
	}

	public void execute()
	{
		int i = ((UserDetail)this.loginResult.getData()).getIfNew();
		// A code of 2 behaves like the QQ path and posts message 5061 when the account state is 2.
		// A code of 1 registers, and other values do nothing.
		if (i == 2)
		{
			if (ModuleHub.getAccountModule().getState() == 2)
				ModuleHub.getMessageModule().notifyMessage(5061, null);
			LoadingDialog.show(this.owner.activity, "正在加载个人信息");
			ModuleHub.getCenterModule().requestMyInfo(new WeiboProfileListener(this));
		}
		else if (i == 1)
		{
			ActivityNavigator.openRegOne(this.owner.activity);
		}
	}
}
