/*
 * Ties a page position to a click and forwards it, with the clicked view, to the adapter's item
 * listener, which is read at click time.
 */
package com.jalrovan.mumu.module.baseui;

import android.view.View;

class PositionClickListener implements View.OnClickListener {

	final CycleAdapter adapter;

	private final int position;
	
	PositionClickListener(CycleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(position, v);
	}

}
