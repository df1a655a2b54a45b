/*
 * Holds the views of one goddess list row, so that GoddessListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CircleImageView;

class GoddessViewHolder {
	final GoddessListAdapter adapter;

	CircleImageView avatar;
	TextView nameText; // 名字
	TextView provinceText; // 省份
	TextView ageText; // 年龄
	ImageView likeButton; // 爱慕按钮

	GoddessViewHolder(GoddessListAdapter adapter) {
		this.adapter = adapter;
	}
}
