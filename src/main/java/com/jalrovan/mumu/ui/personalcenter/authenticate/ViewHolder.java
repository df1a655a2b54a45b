/*
 * Holds one list row's icon and three text views, so IDAuthenticateAdapter can refill recycled
 * rows without looking them up again.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	final IDAuthenticateAdapter adapter;

	ImageView icon;

	TextView titleView;

	TextView statusView;

	TextView detailView;

	ViewHolder(IDAuthenticateAdapter adapter) {
		this.adapter = adapter;
	}

}
