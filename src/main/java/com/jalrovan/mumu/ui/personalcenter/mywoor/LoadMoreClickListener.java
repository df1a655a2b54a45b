/*
 * Starts the pursuit-message flow from the title bar: it shows a loading dialog, then after a 500
 * delay lets DelayedFirstPageLoader send the request; FirstPageResultCallback closes the dialog
 * later.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.view.View;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.DelayUtil;

/**
 * 加载第一页，点击“追求消息”触发处理。
 */
class LoadMoreClickListener implements View.OnClickListener {

    final MyWoorActivity activity;

    LoadMoreClickListener(MyWoorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoadingDialog.show(activity, "加载中..");
        DelayUtil.runDelayed(new DelayedFirstPageLoader(this), 500);
    }
}
