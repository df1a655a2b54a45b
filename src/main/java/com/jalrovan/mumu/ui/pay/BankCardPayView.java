/*
 * Payment row for bank cards: it fills the shared row's icon and texts, and when the pay button is
 * clicked it opens the Alipay payment screen for the same goods item.
 */
package com.jalrovan.mumu.ui.pay;

import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class BankCardPayView extends PayItemView implements View.OnClickListener {

    public BankCardPayView(final Context context, final GoodsItem goodsItem) {
        super(context, goodsItem);

        iconView.setBackgroundResource(R.drawable.paytype_bankcard);
        titleView.setText("");
        descView.setText("支持全国60多家信用卡机构，免网银");
    }

    @Override
    public void onClick(final View v) {
        // The base class handles every click first; only the pay button's id leads to navigation
        // here, and other ids fall through with nothing more done.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.pay_item_pay: {
                ActivityNavigator.openAlipayPay(hostContext, this.goodsItem);

                break;
            }
            default:
                break;
        }

    }

}
