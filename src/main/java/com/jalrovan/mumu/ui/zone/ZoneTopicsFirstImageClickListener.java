/*
 * Opens the image browser on a topic's picture list at index 0, matching the first of the three
 * thumbnails, using the adapter's context.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

import com.jalrovan.mumu.module.baseui.ImageBrowser;

import java.util.ArrayList;

class ZoneTopicsFirstImageClickListener implements View.OnClickListener {

	final ZoneTopicsAdapter adapter;
	private final ArrayList images;
	
	ZoneTopicsFirstImageClickListener(ZoneTopicsAdapter adapter, ArrayList images){
		this.adapter = adapter;
		this.images = images;
	}
	
	@Override
	public void onClick(View view) {
		new ImageBrowser(adapter.context, images, 0, false).show();
	}

}
