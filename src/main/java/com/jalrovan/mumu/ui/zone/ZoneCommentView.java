/*
 * Row view for one comment under a zone topic. It inflates its layout once, caches the avatar,
 * name and emoji-text views, and fills them from a comment on each setComment call. The root view
 * is tagged with this object, so an adapter holding only the inflated view can get back to it and
 * rebind it.
 */
package com.jalrovan.mumu.ui.zone;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.EmojiTextView;
import com.jalrovan.mumu.module.zone.Topics;

public class ZoneCommentView extends BaseView {

	private ImageView avatarView;
	private TextView nameView;
	private EmojiTextView contentView;

	public ZoneCommentView(Context context) {
		super(context);
		this.setLayout(R.layout.view_zone_comment);
		initViews();
	}

	private void initViews() {

		avatarView = (ImageView) findViewById(R.id.zone_comment_avatar);
		nameView = (TextView) findViewById(R.id.zone_comment_name);
		contentView = (EmojiTextView) findViewById(R.id.zone_comment_content);
		
		this.getContentView().setTag(this);
	}

	public void setComment(Topics.MessageComment comment) {
		ModuleHub.getZoneModule().loadAvatar(avatarView, comment.getAvatar());
		// The colon is appended here, so the name reads as a label in front of the comment body.
		nameView.setText(comment.getNickname() + ":");
		contentView.setEmojiText(comment.getContent());
	}

}
