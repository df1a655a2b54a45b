/*
 * WebView chrome client for the logistics tracking page. When loading progress reaches 100, it
 * closes the shared loading dialog and makes the activity's webView visible. Smaller progress
 * values are ignored.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * 贝壳商城物流跟踪页面WebView设置
 */
class CowryLogisticsChromeClient extends WebChromeClient {

    /** 页面统一访问入口Activity */
    final CowryLogisticsAct logisticsAct;

    CowryLogisticsChromeClient(CowryLogisticsAct act) {
        logisticsAct = act;
    }

    /**
     * 设置网页加载的进度条
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 网页加载完毕后
        if(newProgress == 100) {
            LoadingDialog.closeLoading();
            logisticsAct.webView.setVisibility(View.VISIBLE);
        }
    }
}
