/*
 * Binds ActInfo activities into list rows showing an image, a name, an info text, a state icon
 * taken from the flag, and a start-end time range without seconds.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.game.bean.ActInfo;

import java.util.List;

public class TeamListAdapter extends BaseListAdapter {

	final TeamListPage page;

	public TeamListAdapter(TeamListPage page, Context context, List list) {
		super(context, list);
		this.page = page;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamListViewHolder holder = null;
		// Views are looked up once per new row and cached in a holder on its tag.
		if (convertView == null) {
			holder = new TeamListViewHolder(this);
			convertView = inflate(R.layout.team_member_item_layout);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.act_item_image);
			holder.genderIcon = (ImageView) convertView
					.findViewById(R.id.act_item_state);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.act_item_time);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.act_item_name);
			holder.levelView = (TextView) convertView
					.findViewById(R.id.act_item_info);
			convertView.setTag(holder);
		} else {
			holder = (TeamListViewHolder) convertView.getTag();
		}
		ActInfo item = (ActInfo)getItem(position);
		ModuleHub.getStatusModule().loadImage(holder.avatarView,
				item.getImg());
		holder.nameView.setText(item.getName());
		holder.levelView.setText(item.getInfo());
		// Flags 0, 1 and 2 each pick their own icon; any other flag sets nothing, so a recycled
		// row keeps its previous icon.
		switch (item.getFlag()) {
		case 0:
			holder.genderIcon.setImageResource(R.drawable.hot_activity_icon);
			break;
		case 1:
			holder.genderIcon.setImageResource(R.drawable.activity_has_last_icon);
			break;
		case 2:
			holder.genderIcon.setImageResource(R.drawable.activity_last_icon);
			break;
		}
		// Seconds are dropped from each time, so start 05:51:30 and end 18:45:00 give 05:51-18:45.
		// A time not in h:m:s form is left unchanged, and any exception here is ignored so the row
		// is still returned.
		try {
			// 只显示5：51-18:45 秒数略掉
			holder.timeText.setText(
					item.getStartTime().replaceAll("(\\d+):(\\d+):\\d+", "$1:$2")
					+ "-" + 
					item.getEndTime().replaceAll("(\\d+):(\\d+):\\d+", "$1:$2"));
		} catch (Exception e) {
		}
		return convertView;
	}
}
