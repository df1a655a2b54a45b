/*
 * Takes the UnionPay order response and passes the order's content, used as the transaction
 * number, to the view so it can launch the UnionPay control.
 */
package com.jalrovan.mumu.ui.pay;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.pay.PayOrder;

class UnionPayCallback implements ResultListener {
	
	final UnionPayView unionPayView;
	
	UnionPayCallback(final UnionPayView unionPayView) {
		this.unionPayView = unionPayView;
	}

	@Override
	public void onResult(final Response r) {
		PayOrder item = (PayOrder) r.getData();
		// A null order or empty content starts nothing.
		if (item != null && !TextUtils.isEmpty(item.getContent())) {
			unionPayView.startUnionPay(item.getContent());
		}
	}
	
}
