/*
 * Runnable bound to a UsersUpdatePwd activity that, when run, opens UserNewNavAct through
 * ActivityNavigator.openClearTask, using that activity as the starting context.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import com.jalrovan.mumu.ui.login.UserNewNavAct;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class NavigateToLoginTask implements Runnable{
	 final UsersUpdatePwd owner;
     NavigateToLoginTask(UsersUpdatePwd owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		ActivityNavigator.openClearTask(owner, UserNewNavAct.class);		
	}
}
