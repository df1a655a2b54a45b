/*
 * Logs each touch dispatch, interception check and touch event under one debug tag, then hands
 * each call unchanged to WebView, so its results are exactly those of the base class.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    /**
     * Shared Log tag for all three traces; it is only a label and does not affect event handling.
     */
    String tag = "VerticalScrollview";

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.d(tag, "webview dispatchTouchEvent ");

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d(tag, "webview onInterceptTouchEvent ");

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(tag, "webview onTouchEvent ");

        return super.onTouchEvent(event);
    }
}
