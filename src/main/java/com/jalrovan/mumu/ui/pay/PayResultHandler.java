/*
 * Handler for payment results: what=1 carries a raw Alipay result string, which is parsed into
 * AlipayResult and acted on by its status code; what=2 toasts a check result.
 */
package com.jalrovan.mumu.ui.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.ui.pay.crypto.AlipayResult;

class PayResultHandler extends Handler {

	final PayContext payContext;

	PayResultHandler(final PayContext payContext) {
		this.payContext = payContext;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Case 1 pairs with the message posted by AlipayPayRunnable after PayTask.pay returns.
		case 1: {
			// 支付宝支付结果
			AlipayResult payResult = new AlipayResult((String) msg.obj);
			String resultStatus = payResult.resultStatus;
			// resultStatus 为“9000”代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				EventTracker.reportSubPage(EventType.Pay_success);
				ToastUtils.showText("");

				// Only status 9000 reaches this point; the host activity must be a PayListAct, or
				// the cast throws ClassCastException.
				PayListAct paySelectDialog = (PayListAct) payContext.getActivity();
				paySelectDialog.onPaySuccess();

			} else {
				// “8000”代表支付结果确认中
				if (TextUtils.equals(resultStatus, "8000")) {
					ToastUtils.showText("支付结果确认中");

				} else {
					// 其他值视为支付失败
					ToastUtils.showText("");

				}
			}
			break;
		}
		// msg.obj is appended to the prefix as is, so a null obj shows as "null".
		case 2: {
			ToastUtils.showText("检查结果为：" + msg.obj);
			break;
		}
		default:
			break;
		}
	}
}
