/*
 * Forwards a tap on the grid's add cell to the adapter's add listener, which is read at click
 * time.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

class ZoneImageAddClickListener implements View.OnClickListener {

	final ZoneImageGridAdapter adapter;
	
	ZoneImageAddClickListener(ZoneImageGridAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the tap is ignored.
		if (adapter.addListener != null)
			adapter.addListener.onAddClick();
	}
}
