/*
 * Opens the login screen from the new-password screen through ActivityNavigator's clearing
 * navigation.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class NewPwdToLoginRunnable implements Runnable
{
	final UserNewPwdAct owner;

	NewPwdToLoginRunnable(UserNewPwdAct owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		ActivityNavigator.openUserNavClear(this.owner, UserLoginAct01.class);
	}
}
