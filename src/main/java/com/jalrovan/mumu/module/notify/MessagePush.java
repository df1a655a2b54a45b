/*
 * A TopicPush that parses message fields from JSON into its own fields and writes the parsed user
 * id into the inherited userId. execute routes just as TopicPush does. A title starting with
 * topic_ triggers a topic notification, while an empty or null title counts a private message and
 * notifies through ChatNotifyListener.
 */
package com.jalrovan.mumu.module.notify;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.DateUtils;

public class MessagePush extends TopicPush {

	String topic;
	String content2;
	String sendTimeText;
	long sendTime;
	long userId;

	public MessagePush() {
	}

	@Override
	public void parseData(String data) {
		try {
			JSONObject json = new JSONObject(data);
			topic = json.optString("type");
			content2 = json.optString("content");
			sendTimeText = json.optString("");
			sendTime = DateUtils.parseTime(sendTimeText);
			// super.userId targets the TopicPush field, since listeners read owner.userId through
			// a TopicPush reference and never see this class's own userId.
			super.userId = json.optLong("");
		} catch (JSONException e) {
			// A malformed payload is only logged; fields parsed before the failure keep their
			// values and the rest stay at their defaults.
			e.printStackTrace();
		}
	}

	@Override
	public void execute() {
		// A non-empty title that does not start with topic_ makes execute do nothing.
		if (hasTopic()) {
			// 圈子新帖通知
			if (getTitle().startsWith("topic_")) {
				ModuleHub.getPrivilegeModule().fetchDetail(getUid(), new TopicNotifyListener(this));
			}
		} else {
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
