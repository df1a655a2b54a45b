/*
 * Caches a wallet row's icon, title, description and buy button views so WalletAdapter can rebind
 * a recycled row without looking them up again.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

 class WalletItemHolder {
	ImageView iconView;
	TextView titleView;
	TextView descView;
	Button buyButton;

	final WalletAdapter adapter;

	WalletItemHolder(WalletAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
