/*
 * Handles a click on one row of a SingleChoiceAdapter by making that row's position the selection
 * and redrawing the list.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {
	private final int position;
	final SingleChoiceAdapter adapter;

	ChoiceClickListener(SingleChoiceAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		this.adapter.selected = this.position;
		this.adapter.notifyDataSetChanged();
	}
}
