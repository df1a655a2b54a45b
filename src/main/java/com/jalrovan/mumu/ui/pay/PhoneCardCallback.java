/*
 * Handles the phone-card payment response: on success it reports the pay-success event, shows a
 * success result and finishes the activity; otherwise it shows a failure result and leaves the
 * activity open.
 */
package com.jalrovan.mumu.ui.pay;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.pay.PayOrder;

class PhoneCardCallback implements ResultListener {
	
	final PayPhoneCardAct activity;
	
	PhoneCardCallback(final PayPhoneCardAct activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(final Response r) {
		// Success is taken from the response flag, not from whether an order is present.
		if (r.isSuccess()) {
			EventTracker.reportSubPage(EventType.Pay_success);
			PayOrder item = (PayOrder) r.getData();
			activity.showPayResult("", true);
			
			activity.finish();
		} else {
			activity.showPayResult("", false);
		}
	}
	
}
