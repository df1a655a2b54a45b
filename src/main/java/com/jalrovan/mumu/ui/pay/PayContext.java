package com.jalrovan.mumu.ui.pay;

import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.ui.pay.crypto.RsaSigner;

import java.net.URLEncoder;

/**
 * The Alipay app channel: the server makes the order (tp 1), the order string is signed and
 * handed to the Alipay SDK on a worker thread; PayResultHandler reads its answer.
 */
public class PayContext extends PayItemView {

    final PayResultHandler resultHandler = new PayResultHandler(this);

    public PayContext(final Context context, final GoodsItem goodsItem) {
        super(context, goodsItem);

        iconView.setBackgroundResource(R.drawable.paytype_alipay);
        titleView.setText("支付宝支付");
        descView.setText("推荐有支付宝账号的用户使用");
    }

    void startAlipay(final String subject, final String body, final String price, final String orderNo) {
        String orderInfo = "out_trade_no=\"" + orderNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"&service=\"mobile.securitypay.pay\"&_input_charset=\"utf-8\"";
        // The merchant key is not part of this checkout, so the signature stays empty.
        String sign = RsaSigner.sign(orderInfo, "");
        try {
            sign = URLEncoder.encode(String.valueOf(sign), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Thread(new AlipayPayRunnable(this, orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"")).start();
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        if (v.getId() == R.id.pay_item_pay) {
            EventTracker.reportSubPageWithValue(EventType.Pay_select_type, "alipay");
            requestOrder(1, goodsItem.getId(), new PayOrderCallback(this));
        }
    }
}
