/*
 * Handles clicks on the identity page: the start button opens the verify screen, and any other
 * view it is attached to asks before revoking.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
* 按钮点击.
*/
class AuthenticateButtonListener implements View.OnClickListener {
	final IDAuthenticateAct owner;

	AuthenticateButtonListener(IDAuthenticateAct owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Any view other than the start button falls into the revoke branch, and in
		// IDAuthenticateAct that view is the left title button.
		if (view.getId() == R.id.activity_cert_id_start) {
			// 前往认证
			ActivityNavigator.openIdAuthenticateNow(owner);
		} else {
			owner.showRevokeDialog("放弃认证将失去所有享受的特权,确定放弃吗？");
		}
	}
}
