package com.jalrovan.mumu.ui.pay;

import android.os.Bundle;
import android.webkit.WebView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.pay.GoodsItem;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;

/**
 * Alipay's web (credit card) payment for one commodity (extra "commodity"): the server makes the
 * order (tp 2) and the order is posted to the pay page; the page's result comes back through the
 * "local_obj" bridge to WebPayResultHandler.
 */
public class PayAlipayWebAct extends BaseActivity {

    GoodsItem goodsItem;
    WebView webView;
    final String payUrl = ServerConfig.serviceUrl + "aliWapPay";
    final WebPayResultHandler resultHandler = new WebPayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_alipaywebact);
        showBackButton(R.id.back_view);
        setTitleText("信用卡支付");

        goodsItem = (GoodsItem) getIntent().getSerializableExtra("commodity");
        webView = (WebView) findViewById(R.id.alipay_web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsSourceBridge(this), "local_obj");
        webView.setWebViewClient(new PayWebViewClient(this));

        EventTracker.reportSubPageWithValue(EventType.Pay_select_type, "alipay_web");
        ModuleHub.getDiscoverModule().createOrder(this, 2, goodsItem.getId(), new WebPayOrderCallback(this));
    }
}
