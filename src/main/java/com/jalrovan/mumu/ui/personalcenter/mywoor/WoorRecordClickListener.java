/*
 * Opens the user's profile when a record avatar is clicked. It uses the adapter's context and the
 * user id of the FollowItem captured at bind time.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.view.View;

import com.jalrovan.mumu.module.center.follow.FollowItem;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class WoorRecordClickListener implements View.OnClickListener {
	
	final WoorRecordAdapter adapter;
	private final FollowItem item;

	WoorRecordClickListener(WoorRecordAdapter adapter, FollowItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openUserInfo(adapter.getContext(), item.getuId());
	}
}
