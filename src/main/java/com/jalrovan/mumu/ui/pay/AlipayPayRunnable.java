/*
 * Calls the Alipay SDK's pay with the order string, which blocks until the payment ends, then
 * hands the raw result string to payContext's result handler as a what=1 message.
 */
package com.jalrovan.mumu.ui.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {

	final PayContext payContext;
	private final String orderInfo;

	AlipayPayRunnable(final PayContext payContext, final String orderInfo) {
		this.payContext = payContext;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask((PayListAct) payContext.hostContext);
		String result = alipay.pay(orderInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		// PayResultHandler parses this message under case 1.
		payContext.resultHandler.sendMessage(msg);
	}
}
