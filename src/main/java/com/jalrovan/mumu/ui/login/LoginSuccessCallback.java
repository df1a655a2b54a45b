/*
 * Runs once a login has succeeded. It marks the account as logged in, then either dispatches a
 * navigation-clear event or opens MainActivity directly.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class LoginSuccessCallback implements TaskCallback
{
	final UserLoginAct01 activity;

	LoginSuccessCallback(UserLoginAct01 activity)
	{
		this.activity = activity;
	}

	public void execute()
	{
		// Both branches set the logged-in flag first. On the wxLogin path an MT_Nav_clear event is
		// broadcast with no payload and no activity is opened here.
		if (this.activity.wxLogin)
		{
			ModuleHub.getAccountModule().setLoggedIn(true);
			EventBus.getInstance().dispatch(EventType.MT_Nav_clear, (ValueHolder) null);
			return;
		}

		ModuleHub.getAccountModule().setLoggedIn(true);

		ActivityNavigator.openUserNavClear(this.activity, MainActivity.class);
	}
}
