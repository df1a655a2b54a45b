/*
 * Opens the pay list when a wallet row itself is tapped. The item is taken from the list's own
 * adapter at the tapped position.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

 class WalletItemClickListener implements AdapterView.OnItemClickListener {
	final MyWalletActivity activity;

	WalletItemClickListener(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Adapter adapter;
		adapter = (Adapter) parent.getAdapter();
		GoodsItem item = (GoodsItem) adapter.getItem(position);
		// A null item is skipped, so no pay screen opens without goods to pay for.
		if (item != null) {
			ActivityNavigator.openPayList(activity, item);
		}
	}
}
