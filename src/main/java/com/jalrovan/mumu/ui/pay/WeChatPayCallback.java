/*
 * Passes a non-null order from the server response to WeChatPayView.sendPayRequest, which builds,
 * signs and sends the WeChat pay request; null orders are ignored.
 */
package com.jalrovan.mumu.ui.pay;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.pay.PayOrder;

class WeChatPayCallback implements ResultListener {
	
	final WeChatPayView weChatView;

	WeChatPayCallback(final WeChatPayView weChatView) {
		this.weChatView = weChatView;
	}

	@Override
	public void onResult(final Response r) {
		PayOrder item = (PayOrder) r.getData();
		if (item != null) {
			weChatView.sendPayRequest(item);
		}
	}
	
}
