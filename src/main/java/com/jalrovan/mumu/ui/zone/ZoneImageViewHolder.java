/*
 * Holds the image view of one grid cell; it is stored in the cell's tag for reuse.
 */
package com.jalrovan.mumu.ui.zone;

import android.widget.ImageView;

class ZoneImageViewHolder {
	public ImageView imageView;
	final ZoneImageGridAdapter adapter;
	
	ZoneImageViewHolder(ZoneImageGridAdapter adapter){
		this.adapter = adapter;
	}
}
