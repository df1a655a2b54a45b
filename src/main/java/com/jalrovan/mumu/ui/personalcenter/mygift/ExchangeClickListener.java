/*
 * Starts a gift exchange on click: it shows a loading dialog, then asks the center module to
 * exchange the bound GiftStat by its goods id, with ExchangeResultCallback handling the reply.
 */
package com.jalrovan.mumu.ui.personalcenter.mygift;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.gift.GiftStat;

class ExchangeClickListener implements View.OnClickListener {
	final MyGiftFragment fragment;
	private final GiftStat item;

	ExchangeClickListener(MyGiftFragment fragment, GiftStat gift) {
		this.fragment = fragment;
		item = gift;
	}

	@Override
	public void onClick(View v) {
		// Shown before the request so that ExchangeResultCallback can close it on both outcomes.
		LoadingDialog.show(fragment.getActivity(), "兑换中..");
		ModuleHub.getCenterModule().exchangeGift(new ExchangeResultCallback(this, item),
				item.getGoodsId());
	}
}
