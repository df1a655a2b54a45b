/*
 * Parses a push payload and routes it. A title starting with topic_ leads to TopicNotifyListener.
 * An empty or null title counts the message for its sender and leads to ChatNotifyListener with
 * the updated totals. enabled, getTitle, getUid, vibrate and lockScreen are inherited rather than
 * declared here.
 */
package com.jalrovan.mumu.module.notify;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.DateUtils;

public class TopicPush extends MessageHandler {
	
	String topic;
	long sendTime;
	long userId;

	@Override
	public void parseData(String data) {
		try {
			JSONObject json = new JSONObject(data);
			topic = json.optString("");
			sendTime = DateUtils.parseTime(topic);
			userId = json.optLong("");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void execute() {
		if (hasTopic()) {
			// 圈子新帖通知
			if (getTitle().startsWith("topic_")) {
				ModuleHub.getPrivilegeModule().fetchDetail(getUid(), new TopicNotifyListener(this));
			}
		} else {
			// The increment must precede reading the totals so that count and types include this
			// message. The listener later compares count with the live total to skip stale pushes.
			ModuleHub.getNoticeModule().increment(String.valueOf(getUid()));
			int count = ModuleHub.getNoticeModule().totalCount();
			int types = ModuleHub.getNoticeModule().countKinds();
			ModuleHub.getPrivilegeModule().fetchDetail(getUid(), new ChatNotifyListener(this, count, types));
		}
	}

	public Boolean hasTopic() {
		return (null != getTitle() && !getTitle().equals("")) ? true : false;
	}

}
