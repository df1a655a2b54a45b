/*
 * UnionPay payment row: a pay click requests an order, UnionPayCallback passes the returned
 * content to startUnionPay, which launches the UnionPay control, and onActivityResult reads the
 * control's pay_result to report success, notify the host PayListAct and show a toast.
 */
package com.jalrovan.mumu.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class UnionPayView extends PayItemView implements View.OnClickListener {

	private final String payType = "00";

	public UnionPayView(final Context context, final GoodsItem goodsItem) {
		super(context, goodsItem);

		iconView.setBackgroundResource(R.drawable.paytype_unionpay);
		titleView.setText("银联手机支付");
		descView.setText("");
	}

    /**
     * tn is the order content from UnionPayCallback; hostContext must be an Activity, because the
     * control is started from it.
     */
    void startUnionPay(final String tn) {
		UPPayAssistEx.startPayByJAR(
            (Activity) hostContext,
            PayActivity.class,
            null,
            null,
            tn,
            ""
        );
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		// A null intent shows no toast at all.
		if (null != data) {
			String msg = "";
			/*
			 * 支付控件返回字符串:
			 * success、fail、cancel 分别代表支付成功，支付失败，支付取消
			 */
			String str = data.getExtras().getString("pay_result");
			// The comparisons ignore case, so "SUCCESS" also counts as success.
			if (str.equalsIgnoreCase("success")) {
				EventTracker.reportSubPage(EventType.Pay_success);
				msg = "";

				// Only success notifies the host, and the cast requires the activity to be a
				// PayListAct.
				PayListAct paySelectDialog = (PayListAct) getActivity();
				paySelectDialog.onPaySuccess();
			} else if (str.equalsIgnoreCase("fail")) {
				msg = "";
			} else if (str.equalsIgnoreCase("cancel")) {
				msg = "";
			}

			// A pay_result outside the three known values shows the initial empty message.
			ToastUtils.showText(msg);
		}
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.pay_item_pay: { // 支付按钮
            EventTracker.reportSubPageWithValue(EventType.Pay_select_type, "");
            // requestOrder gets 3 and the goods id; its response goes to UnionPayCallback, which
            // calls startUnionPay.
            requestOrder(3, this.goodsItem.getId(), new UnionPayCallback(this));
			break;
		}
		default:
			break;
		}
	}
}
