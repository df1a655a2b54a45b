/*
 * Caches the ImageView of a recycled PhotoGridAdapter cell.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.adapter;

import android.widget.ImageView;

class PhotoGridHolder {
	
	ImageView image;
	final PhotoGridAdapter adapter;

	PhotoGridHolder(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
}
