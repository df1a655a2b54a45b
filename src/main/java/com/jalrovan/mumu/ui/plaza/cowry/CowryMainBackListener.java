/*
 * Click listener that asks the main cowry activity to close itself whenever its view is clicked.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.view.View;

/**
 * 贝壳商城页面单击事件监听
 */
class CowryMainBackListener implements View.OnClickListener {

    final CowryMainAct mainAct;

    CowryMainBackListener(CowryMainAct act) {
        mainAct = act;
    }

    /**
     * 单击事件方法定义
     */
    @Override
    public void onClick(View view) {
        mainAct.closeActivity();
    }

}
