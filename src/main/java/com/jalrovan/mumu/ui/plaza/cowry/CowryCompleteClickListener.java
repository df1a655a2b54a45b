/*
 * Click listener for the exchange-complete screen that closes its activity whenever the view it is
 * attached to is clicked.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.view.View;

/**
 * 贝壳商城兑换完成页面点击事件监听
 *
 */
class CowryCompleteClickListener implements View.OnClickListener {

    final CowryCompleteAct completeAct;

    CowryCompleteClickListener(CowryCompleteAct act) {
        completeAct = act;
    }

    /**
     * 单击事件方法定义
     */
    @Override
    public void onClick(View view) {
        completeAct.closeActivity();
    }
}
