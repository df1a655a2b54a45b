/*
 * Deferred task that PaymentResponseListener schedules when getIsPay returns 0; it takes the
 * product from the certify info and opens the payment list for that product.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.module.center.Authenticate.CertifyInfo;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class PaymentPageCallback implements TaskCallback {

	final PaymentResponseListener parent;

	private final CertifyInfo certifyInfo;

	PaymentPageCallback(PaymentResponseListener listener, CertifyInfo certifyInfo) {
		this.parent = listener;
		this.certifyInfo = certifyInfo;
	}

	@Override
	public void execute() {
		GoodsItem product = certifyInfo.getProduct();
		// markReceived is called on the product before it is handed to the payment list.
		product.markReceived();
		// 跳往支付页面
		ActivityNavigator.openPayList(parent.activity.context, product);
	}

}
