/*
 * Caches a reward row's views; RewardListAdapter fills them once and reuses them through the row's
 * tag.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RewardViewHolder {
	TextView rewardText;
	ImageView image;
	ImageView frameImage;
	ImageView checkImage;
	TextView titleText;
	final RewardListAdapter owner;

	RewardViewHolder(RewardListAdapter owner) {
		this.owner = owner;
	}
}
