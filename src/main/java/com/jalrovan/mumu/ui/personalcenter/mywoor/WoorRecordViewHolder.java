/*
 * Caches one record row's child views, including the status label, so WoorRecordAdapter can rebind
 * recycled rows. The adapter fills the fields.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CircleImageView;

class WoorRecordViewHolder {

	final WoorRecordAdapter adapter;
	CircleImageView avatar;
	TextView nickname;
	TextView tag;
	TextView age;
	TextView province;
	TextView status;

	WoorRecordViewHolder(WoorRecordAdapter adapter) {
		this.adapter = adapter;
	}

}
