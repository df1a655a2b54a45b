/*
 * Click listener on the main cowry screen that opens the address management screen through
 * ActivityNavigator, using the main activity as the starting context.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 贝壳商城页面单击事件监听
 */
class CowryMainShareListener implements View.OnClickListener {

    final CowryMainAct mainAct;

    CowryMainShareListener(CowryMainAct act) {
        mainAct = act;
    }

    /**
     * 单击事件方法定义
     */
    @Override
    public void onClick(View view) {
        // 跳转到地址管理页面
        ActivityNavigator.openAddressMgr(mainAct);
    }

}
