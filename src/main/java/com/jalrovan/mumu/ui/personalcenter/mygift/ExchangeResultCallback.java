/*
 * Handles the server reply to a gift exchange. On success it sets the exchanged item's count to
 * zero, re-sorts the fragment adapter's list by count, highest first, refreshes the grid and
 * closes the dialog. On failure it shows a toast. The loading dialog is closed in both cases.
 */
package com.jalrovan.mumu.ui.personalcenter.mygift;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.gift.GiftStat;

import java.util.Collections;

/**
 * 兑换礼物回调
 */
class ExchangeResultCallback implements ResultListener {
	final ExchangeClickListener listener;
	private final GiftStat item;

	ExchangeResultCallback(ExchangeClickListener listener, GiftStat gift) {
		this.listener = listener;
		item = gift;
	}

	@Override
	public void onResult(Response data) {
		if (data.isSuccess()) {
			// Zeroing the count before sorting places the exchanged item after every gift whose
			// count is still positive.
			item.setCount(0);
			Collections.sort(listener.fragment.adapter.getList(),
					new ExchangeValueComparator(this));
			listener.fragment.adapter.notifyDataSetChanged();

			DialogHelper.dismiss();
		} else {
			ToastUtils.showText("兑换失败");
		}
		LoadingDialog.dismiss();
	}
}
