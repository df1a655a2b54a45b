/*
 * Reports page loading for CommonWebActivity once progress reaches 100. Offline, it shows a
 * no-network tip and a tappable empty view that retries. With an invalid url it shows the same tip
 * and an invalid-address title, and otherwise a loading-complete message. Received page titles go
 * to the activity's title.
 */
package com.jalrovan.mumu.module.baseui;

import com.jalrovan.mumu.R;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrovan.mumu.bean.util.NetworkState;

class ProgressChromeClient extends WebChromeClient {
    final CommonWebActivity activity;

    ProgressChromeClient(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String s2, JsResult jsResult) {
        return super.onJsAlert(webView, s, s2, jsResult);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // The network is checked before the URL, so an offline device never reaches the URL check.
        if (progress == 100) {
            if (!NetworkState.isNetworkAvailable()) {
                activity.frameLayout.showMessage(R.string.network_null_tip);
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyView.setOnClickListener(new RetryClickListener(this));
            } else if (!URLUtil.isValidUrl(activity.url)) {
                activity.frameLayout.showMessage(R.string.network_null_tip);
                activity.titleView.setText("无效网址");
            } else {
                activity.frameLayout.showMessage(R.string.mu_loading_complete);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        activity.setTitleText(title);
    }
}
