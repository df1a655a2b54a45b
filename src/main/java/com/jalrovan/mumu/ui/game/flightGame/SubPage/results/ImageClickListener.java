/*
 * Opens the profile of one user when their avatar is tapped, taking the context from the adapter
 * that created the listener.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.results;

import android.view.View;

import com.jalrovan.mumu.module.events.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ImageClickListener implements View.OnClickListener {
	
	private final ImageAdapter adapter;
	private final UserInfo user;
	
	ImageClickListener(ImageAdapter adapter, UserInfo user) {
		this.adapter = adapter;
		this.user = user;
	}
	
	@Override
	public void onClick(View v) {
        ActivityNavigator.openUserInfo(adapter.getContext(), user.getUid());
	}
}
