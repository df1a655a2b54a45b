/*
 * Broadcast banner for a prize win. initViews() caches the avatar and text views, and
 * bindMessage() loads the winner's avatar through the status module and builds a colored one-line
 * description from an AwardNotifyMessage. initViews must run before bindMessage.
 */
package com.jalrovan.mumu.module.msgview.notifyview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.SpanTextBuilder;

/**
 * 中奖信息广播视图。
 */
public class AwardNotifyView extends BaseNotifyView {

	private ViewGroup container = null;
	private ImageView avatarView = null;
	private TextView textView = null;

	public AwardNotifyView(Context context) {
		super(context);

		setLayout(R.layout.flight_home_award_simple_panel);
	}

	public void initViews() {
		this.container = (ViewGroup) findViewById(R.id.router_notify_view);
		this.avatarView = (ImageView) findViewById(R.id.notify_award_avatar);
		this.textView = (TextView) findViewById(R.id.notify_award_text);
	}

	public void bindMessage(NotifyMessage message) {
		// Other message types are ignored, and the views keep their previous content.
		if (message != null && message instanceof AwardNotifyMessage) {
			AwardNotifyMessage loginMessage = (AwardNotifyMessage) message;

			ModuleHub.getStatusModule().loadImage(avatarView, loginMessage.getAvatar());

			SpanTextBuilder builder = new SpanTextBuilder();
			builder.clear();
			// With rate 3 the text is "获得" in white, then "3倍" in gold, then the reward phrase
			// with unit, prize name and "X3" in white; a rate of 0 or 1 yields only the plain
			// white phrase.
			if(((AwardNotifyMessage) message).getRate() > 1){
				builder.appendColored("获得", "#ffffff", null);
				builder.appendColored(loginMessage.getRate() + "倍", "#daa520", null);
				builder.appendColored("奖励，" + loginMessage.getUnit() + loginMessage.getPrizeName() + "X" +
						loginMessage.getRate(), "#ffffff", null);
			}else{
				builder.appendColored("获得" + loginMessage.getUnit() + loginMessage.getPrizeName(), "#ffffff", null);
			}

			textView.setText(builder.toSpannable());
		}
	}
}
