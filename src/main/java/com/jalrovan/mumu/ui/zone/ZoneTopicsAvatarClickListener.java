/*
 * Avatar click handler that opens the author's profile by uid with the adapter's context; the
 * topic is fixed when the row is bound.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

import com.jalrovan.mumu.module.zone.Topics;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ZoneTopicsAvatarClickListener implements View.OnClickListener {

	final ZoneTopicsAdapter adapter;
	private final Topics topic;
	
	ZoneTopicsAvatarClickListener(ZoneTopicsAdapter adapter, Topics topic){
		this.adapter = adapter;
		this.topic = topic;
	}
	
	@Override
	public void onClick(View view) {
		ActivityNavigator.openUserInfo(adapter.context, topic.getUid());
	}

}
