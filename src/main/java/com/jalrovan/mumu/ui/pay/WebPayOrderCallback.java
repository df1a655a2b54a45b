/*
 * Turns the server's order response into a form POST to the activity's pay URL in its web view;
 * PayWebViewClient then watches the pages that load.
 */
package com.jalrovan.mumu.ui.pay;

import org.apache.http.util.EncodingUtils;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.pay.PayOrder;

class WebPayOrderCallback implements ResultListener {

    final PayAlipayWebAct activity;

    WebPayOrderCallback(final PayAlipayWebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Response r) {

        PayOrder item = (PayOrder) r.getData();
        // Without an order, the message is shown, the loading dialog closes and nothing is posted.
        if (item == null) {
            LoadingDialog.showText("");
            LoadingDialog.close();
            return;
        }

        // The form sends out_trade_no, subject, body and total_fee, with the goods name used for
        // both subject and body.
        String postData = "out_trade_no=" + item.getOrderNo() + "&subject=" + activity.goodsItem.getName()
                + " &body=" + activity.goodsItem.getName() // 产品描述
                + "&total_fee=" + activity.goodsItem.getPrice(); // 支付的金额
        // Focus is requested so the loaded page can take input.
        activity.webView.postUrl(activity.payUrl, EncodingUtils.getBytes(postData, "BASE64"));
        activity.webView.requestFocus();

    }

}
