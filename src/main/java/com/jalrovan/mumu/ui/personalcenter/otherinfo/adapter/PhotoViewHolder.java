/*
 * Per-row cache of the photo image and lock icon views, stored as the row's tag by PhotoAdapter so
 * the views are looked up once.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.adapter;

import android.widget.ImageView;

import com.jalrovan.mumu.module.baseui.SelectableRoundedImageView;

class PhotoViewHolder {
	final PhotoAdapter adapter;

	PhotoViewHolder(PhotoAdapter adapter) {
		this.adapter = adapter;
	}

	SelectableRoundedImageView photoImage;
	ImageView lockIcon;
}
