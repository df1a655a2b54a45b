/*
 * Caches a coin log row's amount, title and time views for reuse by WalletLogAdapter.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import android.widget.TextView;

 class WalletLogHolder {
	TextView amountView;
	TextView titleView;
	TextView timeView;

	final WalletLogAdapter adapter;

	WalletLogHolder(WalletLogAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
