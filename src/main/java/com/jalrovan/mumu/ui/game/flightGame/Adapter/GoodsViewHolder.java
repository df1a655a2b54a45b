/*
 * Caches a goods row's title, icon and price button; GoodsListAdapter fills these once and reuses
 * them through the row's tag.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CustomImageGameButton;

class GoodsViewHolder {
	TextView titleText;
	ImageView icon;
	CustomImageGameButton priceButton;
	final GoodsListAdapter owner;

	GoodsViewHolder(GoodsListAdapter owner) {
		this.owner = owner;
	}
}
