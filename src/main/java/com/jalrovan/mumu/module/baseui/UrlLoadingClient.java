/*
 * Loads each URL passed here in the same WebView and returns true, so the navigation is not handed
 * elsewhere.
 */
package com.jalrovan.mumu.module.baseui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingClient extends WebViewClient {
    final CommonWebActivity activity;

    UrlLoadingClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
