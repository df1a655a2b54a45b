/*
 * JavaScript-callable bridge that forwards page HTML as message 1 to the activity's result
 * handler, so the HTML is handled off the WebView's JavaScript thread.
 */
package com.jalrovan.mumu.ui.pay;

import android.os.Message;

final class JsSourceBridge {

    final PayAlipayWebAct activity;

    JsSourceBridge(final PayAlipayWebAct activity) {
        this.activity = activity;
    }

    @android.webkit.JavascriptInterface
    public void showSource(String html) {
        Message m = activity.resultHandler.obtainMessage(1, html);
        activity.resultHandler.sendMessage(m);
    }

}
