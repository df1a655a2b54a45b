/*
 * Caches the label TextView of a recycled OptionListAdapter row.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.adapter;

import android.widget.TextView;

class OptionHolder {
	TextView label;
	final OptionListAdapter adapter;

	OptionHolder(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
}
