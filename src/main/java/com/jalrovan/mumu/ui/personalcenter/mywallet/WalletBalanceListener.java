/*
 * Rerenders the wallet balance for any event it receives. It ignores the event type and value, so
 * it relies on being handed only the balance-change event in MyWalletActivity.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;

class WalletBalanceListener implements EventListener{
	final MyWalletActivity activity;
	WalletBalanceListener(MyWalletActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onEvent(EventType t, ValueHolder holder) {
		activity.updateBalance();
	}
}
