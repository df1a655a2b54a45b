/*
 * Click handler for UsersUpdatePwd that calls ActivityNavigator.openFindPwd with argument 1, then
 * finishes the password activity.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class UpdatePwdCloseListener implements View.OnClickListener{
	final UsersUpdatePwd owner; 
    UpdatePwdCloseListener(UsersUpdatePwd owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.openFindPwd(owner, 1);
		owner.finish();
	}
}
