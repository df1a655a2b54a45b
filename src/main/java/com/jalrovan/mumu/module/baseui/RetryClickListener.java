/*
 * Reloads the activity's url in its WebView when the empty view is tapped after an offline load.
 */
package com.jalrovan.mumu.module.baseui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ProgressChromeClient chromeClient;

    RetryClickListener(ProgressChromeClient webChromeClient) {
        this.chromeClient = webChromeClient;
    }

    @Override
    public void onClick(View view) {
        chromeClient.activity.webView.loadUrl(chromeClient.activity.url);
    }
}
