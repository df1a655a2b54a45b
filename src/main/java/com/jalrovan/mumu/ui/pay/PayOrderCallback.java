/*
 * Handles the server's order response for Alipay: once a PayOrder arrives, it starts Alipay with
 * the goods' name, description and price and the new order number.
 */
package com.jalrovan.mumu.ui.pay;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.pay.PayOrder;

class PayOrderCallback implements ResultListener {
	
	final PayContext payContext;
	
	PayOrderCallback(final PayContext payContext) {
		this.payContext = payContext;
	}

	@Override
	public void onResult(final Response r) {
		PayOrder item = (PayOrder) r.getData();
		// A null order starts no payment and shows nothing.
		if (item != null) {
			payContext.startAlipay(payContext.goodsItem.getName(), 
					payContext.goodsItem.getDescription(), 
					String.valueOf(payContext.goodsItem.getPrice()), 
					String.valueOf(item.getOrderNo()));
		}
	}
	
}
