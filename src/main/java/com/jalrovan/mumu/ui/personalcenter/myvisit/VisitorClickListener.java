/*
 * Opens the profile of one visitor when the avatar is clicked. It starts navigation from the
 * adapter's context with the visitor's uid.
 */
package com.jalrovan.mumu.ui.personalcenter.myvisit;

import android.view.View;

import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class VisitorClickListener implements View.OnClickListener {
	private final UserInfo visitor;

	VisitorClickListener(VisitorAdapter adapter, UserInfo info) {
		this.adapter = adapter;
		this.visitor = info;
	}

	final VisitorAdapter adapter;

	@Override
	public void onClick(View v) {
		ActivityNavigator.openUserInfo(adapter.context, visitor.getUid());
	}

}
