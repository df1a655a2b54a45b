/*
 * Binds FollowItem records into woor_record_item rows and reuses recycled views through a
 * WoorRecordViewHolder kept in the view tag. Each row shows the avatar, nickname, tag, age and
 * province. A status label takes its text and colour from the item's status code. Clicking the
 * avatar opens that user's profile through WoorRecordClickListener.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.center.follow.FollowItem;

import java.util.List;

public class WoorRecordAdapter extends BaseListAdapter {

	public WoorRecordAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WoorRecordViewHolder holder;
		// The holder is created and stored only for newly inflated rows. Recycled rows read it
		// back from the tag.
		if (convertView == null) {
			convertView = inflate(R.layout.woor_record_item);
			holder = new WoorRecordViewHolder(this);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.woor_record_item_civ_photo);
			holder.nickname = (TextView) convertView.findViewById(R.id.woor_record_item_tv_nickname);
			holder.tag = (TextView) convertView.findViewById(R.id.woor_record_item_tv_tag);
			holder.age = (TextView) convertView.findViewById(R.id.woor_record_item_tv_age);
			holder.province = (TextView) convertView.findViewById(R.id.woor_record_item_tv_intro);
			holder.status = (TextView) convertView.findViewById(R.id.woor_record_item_status);
			convertView.setTag(holder);
		} else {
			holder = (WoorRecordViewHolder) convertView.getTag();
		}
		FollowItem followItem = (FollowItem) getItem(position);

		holder.nickname.setText(followItem.getNickName());

		ModuleHub.getZoneModule().displayImage(holder.avatar, followItem.getIcon());

		// An empty tag leaves the badge INVISIBLE, so it still takes up space. A null tag would
		// throw.
		holder.tag.setVisibility(followItem.getTag().equals("") ? View.INVISIBLE : View.VISIBLE);
		holder.tag.setText(followItem.getTag());
		holder.age.setText(followItem.getAge() + "岁");
		holder.province.setText(followItem.getProvince());
		
		// The status label is shown for every row. A code outside 1 to 4 changes neither text nor
		// colour, so a recycled row keeps what it showed for its earlier item.
		holder.status.setVisibility(View.VISIBLE);
		switch (followItem.getStatus()) {
		// Codes 1 and 4 both show 已接受 in gold, 2 shows 已拒绝 in gold, and 3 shows 已超时 in gray.
		case 1:
			holder.status.setTextColor(getContext().getResources().getColor(R.color.major_gold));
			holder.status.setText("已接受");
			break;
		case 2:
			holder.status.setTextColor(getContext().getResources().getColor(R.color.major_gold));
			holder.status.setText("已拒绝");
			break;
		case 3:
			holder.status.setTextColor(getContext().getResources().getColor(R.color.major_gray_66));
			holder.status.setText("已超时");
			break;
		case 4:
			holder.status.setTextColor(getContext().getResources().getColor(R.color.major_gold));
			holder.status.setText("已接受");
		default:
			break;
		}
		
		// A new listener is set on each bind, so a recycled avatar opens the profile of the item
		// it shows now, not an earlier one.
		holder.avatar.setOnClickListener(new WoorRecordClickListener(this, followItem));
		return convertView;
	}
}
