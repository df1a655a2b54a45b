/*
 * Handles a tap on one OptionListAdapter label by passing that label's fixed position to
 * selectPosition.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.adapter;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
	private final int position;
	final OptionListAdapter adapter;

	OptionClickListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		this.adapter.selectPosition(this.position);
	}
}
