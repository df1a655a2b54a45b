/*
 * Opens the pay list for one wallet item when its row's buy button is clicked, using the adapter's
 * context. A new instance is made on each bind, so the item always matches the row's current
 * contents.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import android.view.View;

import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

 class WalletBuyListener implements View.OnClickListener {

	final WalletAdapter adapter;
	private final GoodsItem wallet;

	WalletBuyListener(WalletAdapter adapter, GoodsItem wallet) {
		this.adapter = adapter;
		this.wallet = wallet;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openPayList(adapter.context, wallet);
	}

}
