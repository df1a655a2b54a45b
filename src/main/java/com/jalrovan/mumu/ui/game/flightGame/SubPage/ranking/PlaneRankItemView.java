/*
 * One row of the plane rank list: a medal or rank number, avatar, name, age, gender icon and a
 * count prefixed with x. bind stores the TopRankEntry so that a tap on the avatar opens that
 * user's info page.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.game.bean.TopRankEntry;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class PlaneRankItemView extends BaseView implements OnClickListener {

	final PlaneRankPage page;

	public PlaneRankItemView(PlaneRankPage page, Context context) {
		super(context);
		this.page = page;
		setLayout(R.layout.plane_rank_item_layout);
		avatarView = (ImageView) getById(R.id.user_info_avatar_image);
		nameView = (TextView) getById(R.id.user_info_name);
		ageView = (TextView) getById(R.id.user_info_age);
		genderIcon = (ImageView) getById(R.id.user_info_gender);
		extraText = (TextView) getById(R.id.public_msg_info);
		stateFrame = (CustomFrameLayout) getById(R.id.plane_rank_medal_frame);
		medalView = (ImageView) getById(R.id.plane_rank_medal);
		rankText = (TextView) getById(R.id.plane_rank_rank_text);
		// The frame switches between the medal image and the rank text.
		stateFrame.setVisibleIds(new int[] {R.id.plane_rank_medal, R.id.plane_rank_rank_text});
	}

	@Override
	public void onClick(View view) {
		// Uses the item from the last bind; the listener is only attached in bind.
		ActivityNavigator.openUserInfo(getContext(), item.uid);
	}

	ImageView avatarView;
	ImageView genderIcon;
	TextView nameView;
	TextView ageView;
	TextView extraText;
	CustomFrameLayout stateFrame;
	ImageView medalView;
	TextView rankText;
	private TopRankEntry item;

	public void bind(int position, TopRankEntry item) {
		this.item = item;
		// Rank is one-based, so position 0 is rank 1.
		int no = position + 1;
		// Ranks 1 to 3 show medal_1 to medal_3. For example, position 2 gives rank 3 and medal_3,
		// while position 3 gives rank 4 and the text 4.
		if (no <= 3) {
			stateFrame.showChild(R.id.plane_rank_medal);
			switch (no) {
			case 1:
				medalView.setImageResource(R.drawable.medal_1);
				break;
			case 2:
				medalView.setImageResource(R.drawable.medal_2);
				break;
			case 3:
				medalView.setImageResource(R.drawable.medal_3);
				break;
			}
		} else {
			stateFrame.showChild(R.id.plane_rank_rank_text);
			rankText.setText(no + "");
		}
		ModuleHub.getZoneModule().loadAvatar(avatarView, item.avatar);
		nameView.setText(item.nickname);
		// Age is shown with a fixed suffix appended.
		ageView.setText(item.age + "岁");
		// The count is shown as x followed by num, so num 12 gives x12.
		extraText.setText("x" + item.num);
		// Only gender 1 shows the male icon; every other value, including 0, shows the female
		// icon.
		if (item.gender == 1)
			genderIcon.setImageResource(R.drawable.user_gender_male_icon);
		else
			genderIcon.setImageResource(R.drawable.user_gender_female_icon);
		avatarView.setOnClickListener(this);
	}

}
