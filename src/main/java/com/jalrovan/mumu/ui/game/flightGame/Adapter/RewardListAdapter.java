/*
 * Binds AwardEntry rows: each row loads the entry's avatar and image, writes a reward line and the
 * nickname, and shows a check icon chosen by which uid the entry carries. Rows are recycled
 * through a RewardViewHolder kept in the view's tag.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.game.bean.AwardEntry;
import com.jalrovan.mumu.module.game.bean.GameRoom;

import java.util.ArrayList;

public class RewardListAdapter extends BaseListAdapter {

	public RewardListAdapter(Context context, ArrayList data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RewardViewHolder holder = null;
		if(convertView == null){
			convertView = inflate(R.layout.item_floatwindow_item);
			holder = new RewardViewHolder(this);
			holder.rewardText = (TextView) convertView.findViewById(R.id.text_gift_cout);
			holder.image = (ImageView) convertView.findViewById(R.id.img_gift);
			holder.frameImage = (ImageView) convertView.findViewById(R.id.img_frame);
			holder.checkImage = (ImageView) convertView.findViewById(R.id.img_round);
			holder.titleText = (TextView) convertView.findViewById(R.id.text_user);
			convertView.setTag(holder);
		} else {
			holder = (RewardViewHolder) convertView.getTag();
		}
		// This is read on every bind, so the marks follow the current game state.
		GameRoom gameRoom = ModuleHub.getStatusModule().getState().gameInfo;
		AwardEntry bean = (AwardEntry)getItem(position);
		ModuleHub.getZoneModule().loadImage(holder.image, bean.avatar);
		ModuleHub.getZoneModule().loadImage(holder.frameImage, bean.img);

		// A rate of 3 gives the multiplied text ending in the name followed by X3; a rate of 1 or
		// below gives the plain unit-and-name text.
		if(bean.rate>1){
			holder.rewardText.setText("获得了 " + bean.rate + " 倍奖励," + bean.name + "X" + bean.rate);
		} else {
			holder.rewardText.setText("获得了" + bean.unit + bean.name);
		}
		holder.titleText.setText(bean.nickname);

		// The game room's user-status uid is tested first, so a row that matches both uids gets
		// img_check. The mark is set on every bind because a recycled row would otherwise keep the
		// previous row's icon.
		if(bean.uid == gameRoom.getUserStatus().uid){
			holder.checkImage.setVisibility(View.VISIBLE);
			holder.checkImage.setImageResource(R.drawable.img_check);
		} else if(bean.uid == App.uid){
			holder.checkImage.setVisibility(View.VISIBLE);
			holder.checkImage.setImageResource(R.drawable.img_check_round);
		} else {
			holder.checkImage.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
