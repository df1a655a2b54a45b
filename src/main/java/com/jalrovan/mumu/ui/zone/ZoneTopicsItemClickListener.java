/*
 * Row click handler that joins the bound topic, passing its tid and the adapter's context to the
 * navigator; the topic is captured at bind time.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

import com.jalrovan.mumu.module.zone.Topics;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ZoneTopicsItemClickListener implements View.OnClickListener {

	final ZoneTopicsAdapter adapter;
	private final Topics topic;
	
	ZoneTopicsItemClickListener(ZoneTopicsAdapter adapter, Topics topic){
		this.adapter = adapter;
		this.topic = topic;
	}
	
	@Override
	public void onClick(View view) {
		ActivityNavigator.joinTopic(adapter.context, topic.getTid());
	}

}
