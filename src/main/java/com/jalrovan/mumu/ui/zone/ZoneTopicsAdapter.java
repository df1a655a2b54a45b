/*
 * List adapter for zone topic rows. Each row view is built once, with a view holder kept in its
 * tag, and then rebound for each position. Binding sets click listeners for the row, the avatar
 * and each of three images, and fills the avatar, texts, pinned label, up to two comment rows and
 * up to three picture thumbnails.
 */
package com.jalrovan.mumu.ui.zone;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.module.zone.Topics;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ZoneTopicsAdapter extends BaseListAdapter {

	/**
	 * Kept for the click listeners, which open screens and the image browser with it.
	 */
	Context context;
	
	public ZoneTopicsAdapter(Context context, List list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public View getView(int pos, View view, ViewGroup vg) {
		ZoneTopicViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ZoneTopicViewHolder();
			view = inflate(R.layout.view_zone_item);
			viewHolder.rootView = view.findViewById(R.id.zone_root);
			viewHolder.imageLayer = view.findViewById(R.id.zone_image_layer);
			viewHolder.avatarView = (CircleImageView) view.findViewById(R.id.zone_user_avatar);
			viewHolder.tagText = (TextView) view.findViewById(R.id.zone_tag);
			viewHolder.nameText = (TextView) view.findViewById(R.id.zone_name);
			viewHolder.titleText = (TextView) view.findViewById(R.id.zone_title);
			viewHolder.timeText = (TextView) view.findViewById(R.id.zone_time);
			viewHolder.heatText = (TextView) view.findViewById(R.id.zone_heat);
			viewHolder.likeText = (TextView) view.findViewById(R.id.zone_like);
			viewHolder.distanceText = (TextView) view.findViewById(R.id.zone_distance);
			viewHolder.imageView1 = (ImageView) view.findViewById(R.id.zone_image_1);
			viewHolder.imageView2 = (ImageView) view.findViewById(R.id.zone_image_2);
			viewHolder.imageView3 = (ImageView) view.findViewById(R.id.zone_image_3);
			viewHolder.selfBadge = (BadgeView) view.findViewById(R.id.zone_self);
			viewHolder.commentLayout = (LinearLayout) view.findViewById(R.id.zone_comment);
			viewHolder.topLabel = (TextView) view.findViewById(R.id.zone_top);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ZoneTopicViewHolder) view.getTag();
		}
		// Nothing is bound when the list is empty; the row is returned as inflated or recycled.
		if (!isEmpty()) {
			final Topics topic = (Topics) getItem(pos);
			// A new listener on each bind captures this position's topic and replaces the one left
			// from the view's previous topic.
			viewHolder.rootView.setOnClickListener(new ZoneTopicsItemClickListener(this, topic));
			String avatar = topic.getAvatar();
			ModuleHub.getZoneModule().loadAvatar(viewHolder.avatarView, avatar);
			// The unread badge is bound only on the current user's own topics; every other row
			// hides it.
			if (topic.getUid() == App.uid) {
				ModuleHub.getSettingsModule().bindBadge(UnreadTabType.my_topic, viewHolder.selfBadge);
			}else {
				viewHolder.selfBadge.setVisibility(View.GONE);
			}
			viewHolder.tagText.setText(topic.getTag());
			viewHolder.nameText.setText(topic.getNickname());
			viewHolder.titleText.setText(topic.getTitle());
			viewHolder.timeText.setText(DateUtils.formatTime(topic.getTm()));
			viewHolder.heatText.setText(topic.getOnline()+"");
			viewHolder.likeText.setText(topic.getTrend());
			// set top
			if (topic.getPriority() > 0) {
				// Any positive priority shows the pinned label; zero or less hides it, which also
				// clears a recycled row.
				viewHolder.topLabel.setVisibility(View.VISIBLE);
			} else {
				viewHolder.topLabel.setVisibility(View.GONE);
			}
			// comment
			if (topic.getMessages().size() == 0) {
				// With no messages the whole comment area is hidden.
				viewHolder.commentLayout.setVisibility(View.GONE);
			} else {
				viewHolder.commentLayout.setVisibility(View.VISIBLE);
			}
			// Two comment rows are created only on the first bind of this row view; later binds
			// reuse them through the tag each ZoneCommentView set on its content view.
			if (viewHolder.commentLayout.getChildCount() == 0) {
				for (int i = 0; i < 2; i++) {
					ZoneCommentView view3 = new ZoneCommentView(getContext());
					viewHolder.commentLayout.addView(view3.getContentView());
				}
			} else {
				viewHolder.commentLayout.clearDisappearingChildren();
			}

			// The first n comment rows get the topic's n messages and the rows from n up to 2 are
			// hidden; for example, one message fills row 0 and hides row 1.
			for (int i = 0; i < topic.getMessages().size(); i++) {
				View cachedConvertView = (View) viewHolder.commentLayout.getChildAt(i);
				cachedConvertView.setVisibility(View.VISIBLE);
				ZoneCommentView cachedViewHolder = (ZoneCommentView) cachedConvertView.getTag();
				cachedViewHolder.setComment((Topics.MessageComment) topic.getMessages().get(i));
			}
			for (int i = topic.getMessages().size(); i < 2; i++) {
				View cached3Convertview = (View) viewHolder.commentLayout.getChildAt(i);
				cached3Convertview.setVisibility(View.GONE);
			}
			// LocationMgr builds the distance text from the topic's longitude and latitude, and a
			// fixed prefix is added in front.
			String loc = LocationMgr.formatDistance(topic.getLng(), topic.getLat());
			viewHolder.distanceText.setText("距你" + loc); 
			ImageView[] imgViewArray = new ImageView[] {viewHolder.imageView1, viewHolder.imageView2, viewHolder.imageView3};
			final ArrayList imgArray = topic.getPics();
	
			try{
				// A list that is null, empty or starts with an empty path counts as having no
				// pictures and hides the whole image layer.
				if(null != imgArray && !imgArray.isEmpty() && !((String) imgArray.get(0)).equals("")){
					viewHolder.imageLayer.setVisibility(View.VISIBLE);
					// Each of the three slots shows the picture at its index if there is one and
					// is hidden otherwise; with two pictures, slots 1 and 2 show and slot 3 is
					// hidden.
					for (int i = 0; i < imgViewArray.length; i++) {
						if (i <= imgArray.size() -1) {
							ModuleHub.getZoneModule().loadImage(imgViewArray[i], (String) imgArray.get(i), 200);
							imgViewArray[i].setVisibility(View.VISIBLE);
							
						} else{
							imgViewArray[i].setVisibility(View.GONE);
						}
					}
					
				} else {
					viewHolder.imageLayer.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				// A failure while binding pictures is only printed, and the click listeners below
				// are still set.
				e.printStackTrace();
			}
			
			viewHolder.avatarView.setOnClickListener(new ZoneTopicsAvatarClickListener(this, topic));
            // Each image listener gets the whole picture list plus its own start index, so the
            // browser opens at the tapped picture.
            viewHolder.imageView1.setOnClickListener(new ZoneTopicsFirstImageClickListener(this, imgArray));
            viewHolder.imageView2.setOnClickListener(new ZoneTopicsSecondImageClickListener(this, imgArray));
            viewHolder.imageView3.setOnClickListener(new ZoneTopicsThirdImageClickListener(this, imgArray));

		}
		return view;

	}

}
