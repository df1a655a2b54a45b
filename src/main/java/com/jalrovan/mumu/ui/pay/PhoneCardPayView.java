/*
 * Payment row for phone recharge cards: it fills the row's icon and texts, and a pay-button click
 * records the type "phone" and opens the phone-card payment screen for this goods item without
 * requesting an order here.
 */
package com.jalrovan.mumu.ui.pay;

import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class PhoneCardPayView extends PayItemView implements View.OnClickListener {

	public PhoneCardPayView(final Context context, final GoodsItem goodsItem) {
		super(context, goodsItem);

		iconView.setBackgroundResource(R.drawable.paytype_phonecard);
		titleView.setText("手机充值卡支付");
		descView.setText("支持全国移动，联通，电信充值卡");
	}

	@Override
	public void onClick(final View v) {
		// The base class's click handling always runs before the pay-button check.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.pay_item_pay: { // 支付按钮
            EventTracker.reportSubPageWithValue(EventType.Pay_select_type, "phone");
			// 打开手机充值卡支付页
			ActivityNavigator.openPhoneCardPay(hostContext, this.goodsItem);
			break;
		}
		default:
			break;
		}

	}
}
