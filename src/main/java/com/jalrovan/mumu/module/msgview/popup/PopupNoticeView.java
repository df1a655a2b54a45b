/*
 * A notice popup showing an avatar, a title, emoji text and up to two buttons. The constructor
 * sets the layout, then findViews must run before bind, because bind writes into the views
 * findViews looks up. findViews gives the left button a close action by default, and bind replaces
 * it only when a left label is given.
 */
package com.jalrovan.mumu.module.msgview.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.EmojiTextView;

public class PopupNoticeView extends PopupBaseView {

	private ImageView avatar = null;
	private TextView title = null;
	private EmojiTextView content = null;
	private TextView leftButton = null;
	private TextView rightButton = null;
	private LinearLayout container = null;

	public PopupNoticeView(Context context) {
		super(context);
		setLayout(R.layout.msgview_notice);
	}

	public void bind(String title, String content, String avatar, String lText,
			View.OnClickListener lClick, String rText, View.OnClickListener rClick) {
		ModuleHub.getCenterModule().loadAvatar(this.avatar, avatar, 100);
		this.title.setText(title);
		this.content.setEmojiText(content);

		// A null or empty label hides the button instead of showing blank text, and the button
		// keeps any listener it already had, such as the close listener from findViews.
		if (lText != null && !lText.equals("")) {
			leftButton.setText(lText);
			leftButton.setOnClickListener(lClick);
		} else {
			leftButton.setVisibility(View.GONE);
		}

		if (rText != null && !rText.equals("")) {
			rightButton.setText(rText);
			rightButton.setOnClickListener(rClick);
		} else {
			rightButton.setVisibility(View.GONE);
		}

		// The whole card also runs the right-hand action, so a tap outside the buttons acts like
		// the right button. A null rClick leaves the card with no click action.
		container.setOnClickListener(rClick);
	}

	@Override
	public void findViews() {
		avatar = (ImageView) findViewById(R.id.popup_notice_header);
		title = (TextView) findViewById(R.id.popup_notice_title);
		content = (EmojiTextView) findViewById(R.id.popup_notice_subtitle);
		leftButton = (TextView) findViewById(R.id.popup_notice_single_left);
		rightButton = (TextView) findViewById(R.id.popup_notice_single_right);
		container = (LinearLayout) findViewById(R.id.popup_notice_container);
		// This is the default left-button action, and bind overrides it when it gets a left label
		// and lClick.
		leftButton.setOnClickListener(new PopupCloseListener(PopupNoticeView.this));
	}
	
	
}
