/*
 * Web view client for the web Alipay flow: it manages the loading dialog and, once the page
 * reaches the service's callback or error URL, injects JavaScript that calls showSource on the
 * object exposed as local_obj with the page's HTML, which WebPayResultHandler then parses.
 */
package com.jalrovan.mumu.ui.pay;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrovan.mumu.module.baseui.LoadingDialog;

class PayWebViewClient extends WebViewClient {

    final PayAlipayWebAct activity;

    PayWebViewClient(final PayAlipayWebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {

        // Any page other than the initial pay URL closes the loading dialog after 5000 ms;
        // finishing the pay URL itself leaves the dialog open.
        if (!activity.payUrl.equals(url)) {
            LoadingDialog.closeDelayed(5000);
        }

        // contains rather than equals lets the match hold when query parameters follow these
        // paths.
        if (url.contains("http://pay.service.example/pay/aliWapCallBack")
                || url.contains("http://pay.service.example/pay/aliWapError")) {
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
                    + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description,
            final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // 处理页面加载失败的代码

        LoadingDialog.showText("");
        LoadingDialog.close();

    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Every navigation is loaded in this same web view instead of being handed to another app.
        view.loadUrl(url);

        return super.shouldOverrideUrlLoading(view, url);
    }
}
