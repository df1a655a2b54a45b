/*
 * Binds FollowItem entries into woor_record_item rows for a list. Recycled rows are reused through
 * a WoorFriendViewHolder kept in the view's tag. Each row shows the avatar, nickname, an optional
 * tag, the age with the 岁 suffix and the province, and the arrow icon is always shown.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.center.follow.FollowItem;

import java.util.List;

public class WoorFriendAdapter extends BaseListAdapter {

	public WoorFriendAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WoorFriendViewHolder holder;
		// A new row is inflated and its child views are looked up once. A recycled row gets its
		// holder back from the tag, so setTag must stay in this branch.
		if (convertView == null) {
			convertView = inflate(R.layout.woor_record_item);
			holder = new WoorFriendViewHolder(this);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.woor_record_item_civ_photo);
			holder.nickname = (TextView) convertView.findViewById(R.id.woor_record_item_tv_nickname);
			holder.tag = (TextView) convertView.findViewById(R.id.woor_record_item_tv_tag);
			holder.age = (TextView) convertView.findViewById(R.id.woor_record_item_tv_age);
			holder.province = (TextView) convertView.findViewById(R.id.woor_record_item_tv_intro);
			holder.flag = (ImageView) convertView.findViewById(R.id.arrow_icon);
			convertView.setTag(holder);
		} else {
			holder = (WoorFriendViewHolder) convertView.getTag();
		}
		// Every list item must be a FollowItem, or this cast throws.
		FollowItem followItem = (FollowItem) getItem(position);

		holder.flag.setVisibility(View.VISIBLE);
		holder.nickname.setText(followItem.getNickName());

		ModuleHub.getZoneModule().displayImage(holder.avatar, followItem.getIcon());

		// An empty tag hides the badge with INVISIBLE, so it keeps its space in the layout. A null
		// tag would throw here.
		holder.tag.setVisibility(followItem.getTag().equals("") ? View.INVISIBLE : View.VISIBLE);
		holder.tag.setText(followItem.getTag());
		// The age number gets the suffix, so 23 becomes "23岁".
		holder.age.setText(followItem.getAge() + "岁");
		holder.province.setText(followItem.getProvince());
		return convertView;
	}
}
