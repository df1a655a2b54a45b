/*
 * Holds the child views of one friend row, so WoorFriendAdapter can rebind a recycled row without
 * new lookups. The adapter fills the fields after construction.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CircleImageView;

class WoorFriendViewHolder {

	final WoorFriendAdapter adapter;
	CircleImageView avatar;
	TextView nickname;
	TextView tag;
	TextView age;
	TextView province;
	ImageView flag;

	WoorFriendViewHolder(WoorFriendAdapter adapter) {
		this.adapter = adapter;
	}

}
