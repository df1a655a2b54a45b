/*
 * Caches a visitor cell's avatar and time views so VisitorAdapter can rebind a recycled cell
 * without looking them up again.
 */
package com.jalrovan.mumu.ui.personalcenter.myvisit;

import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.CircleImageView;

 class VisitorHolder {
	TextView nameView;
	CircleImageView avatar;
	final VisitorAdapter adapter;

	VisitorHolder(VisitorAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
