/*
 * Caches a times row's title, icon and price button; TimesListAdapter fills these once and reuses
 * them through the row's tag.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CustomImageGameButton;

class TimesViewHolder {
	TextView titleText;
	ImageView icon;
	CustomImageGameButton priceButton;
	final TimesListAdapter owner;

	TimesViewHolder(TimesListAdapter owner) {
		this.owner = owner;
	}
}
